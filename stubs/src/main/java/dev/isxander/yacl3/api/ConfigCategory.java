// Stand-in for YACL's ConfigCategory: a named group of options with a tooltip.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public final class ConfigCategory {

    final class_2561 name;
    final List<class_2561> tooltip;
    final List<Option<?>> options;

    private ConfigCategory(Builder builder) {
        this.name = builder.name;
        this.tooltip = builder.tooltip;
        this.options = builder.options;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private class_2561 name;
        private final List<class_2561> tooltip = new ArrayList<>();
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder tooltip(class_2561... lines) {
            tooltip.addAll(List.of(lines));
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Builds without a name; YACL's own builder refuses to build a category whose name is
         * missing.
         */
        public ConfigCategory build() {
            return new ConfigCategory(this);
        }
    }
}
