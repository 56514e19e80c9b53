// Stand-in for YACL's Option: a named, described value with its state manager and the controller that edits it.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public final class Option<T> {

    private final class_2561 name;
    final OptionDescription description;
    private final StateManager<T> stateManager;
    final ControllerBuilder<T> controller;

    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.stateManager = builder.stateManager;
        this.controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public StateManager<T> stateManager() {
        return stateManager;
    }

    public static final class Builder<T> {

        private class_2561 name;
        private OptionDescription description;
        private StateManager<T> stateManager;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> stateManager(StateManager<T> stateManager) {
            this.stateManager = stateManager;
            return this;
        }

        /**
         * The default value is ignored here, whereas YACL keeps it so the option can be reset to
         * it.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            return stateManager(StateManager.createSimple(getter, setter));
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /**
         * No name, controller or binding is checked before building, unlike YACL's builder.
         */
        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
