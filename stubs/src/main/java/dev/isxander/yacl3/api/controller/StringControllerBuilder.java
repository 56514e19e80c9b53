// Stand-in for YACL's StringControllerBuilder: a text field whose text becomes the option's value.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_339;
import net.minecraft.class_342;

public final class StringControllerBuilder implements ControllerBuilder<String> {

    private final Option<String> option;

    private StringControllerBuilder(Option<String> option) {
        this.option = option;
    }

    public static StringControllerBuilder create(Option<String> option) {
        return new StringControllerBuilder(option);
    }

    @Override
    public class_339 build(int x, int y) {
        class_342 field = new class_342(x, y, option.stateManager().get());
        field.setChangedListener(option.stateManager()::set);
        return field;
    }
}
