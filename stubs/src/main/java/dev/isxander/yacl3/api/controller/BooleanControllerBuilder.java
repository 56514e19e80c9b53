// Stand-in for YACL's BooleanControllerBuilder: a button that flips the option and shows ON or OFF.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;

public final class BooleanControllerBuilder implements ControllerBuilder<Boolean> {

    private final Option<Boolean> option;

    private BooleanControllerBuilder(Option<Boolean> option) {
        this.option = option;
    }

    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder(option);
    }

    @Override
    public class_339 build(int x, int y) {
        return class_4185.method_46430(label(), button -> {
            option.stateManager().set(!option.stateManager().get());
            button.message = label();
        }).method_46434(x, y, 150, 20).method_46431();
    }

    private class_2561 label() {
        return class_2561.method_43470(option.name().getString() + ": " + (option.stateManager().get() ? "ON" : "OFF"));
    }
}
