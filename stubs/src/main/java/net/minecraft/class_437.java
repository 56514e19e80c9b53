// Stand-in for Minecraft's Screen (class_437): a titled screen that draws its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {

    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final List<class_4068> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    /** Adds the widgets; the game's hook is empty. */
    protected void method_25426() {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.method_25394(context, mouseX, mouseY, delta));
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** Presses the first button whose label reads {@code label}; false when there is none. */
    public boolean click(String label) {
        for (class_4068 child : List.copyOf(children)) {
            if (child instanceof class_4185 button
                    && button.message.getString().replaceAll("§.", "").equals(label)) {
                button.press();
                return true;
            }
        }
        return false;
    }

    /** The text field that has the focus: the screen's first one, or null. */
    public class_342 focusedField() {
        return (class_342) children.stream().filter(c -> c instanceof class_342).findFirst().orElse(null);
    }
}
