// Stand-in for YACL's generated settings screen: each option's name, description and widget; Save applies
// the pending values and saves the config, Done and Escape return to the screen it was opened over.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

final class YACLScreen extends class_437 {

    private final YetAnotherConfigLib config;
    private final class_437 parent;

    YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title);
        this.config = config;
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int y = 40;
        for (ConfigCategory category : config.categories) {
            for (Option<?> option : category.options) {
                method_37063(option.controller.build(field_22789 / 2, y));
                y += 40;
            }
        }
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> save())
                .method_46434(field_22789 / 2 - 155, field_22790 - 28, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(field_22789 / 2 + 5, field_22790 - 28, 150, 20).method_46431());
    }

    private void save() {
        config.categories.forEach(category -> category.options.forEach(option -> option.stateManager().apply()));
        config.saveFunction.run();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        int y = 40;
        // Categories and their tooltips are drawn as plain text, every tooltip line at the same
        // height, while YACL shows categories as tabs.
        for (ConfigCategory category : config.categories) {
            context.method_27535(field_22793, category.name, 8, 20, 0xFFFFFF);
            category.tooltip.forEach(line -> context.method_27535(field_22793, line, 8, 30, 0xAAAAAA));
            for (Option<?> option : category.options) {
                context.method_27535(field_22793, option.name(), 8, y, 0xFFFFFF);
                for (class_2561 line : option.description.text()) {
                    context.method_27535(field_22793, line, 8, y + 12, 0xAAAAAA);
                }
                y += 40;
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
