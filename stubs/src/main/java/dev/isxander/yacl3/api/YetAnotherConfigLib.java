// Stand-in for YACL's YetAnotherConfigLib: a titled list of categories, built from a config handler, that
// generates its settings screen and saves the handler.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class YetAnotherConfigLib {

    final class_2561 title;
    final List<ConfigCategory> categories;
    final Runnable saveFunction;

    private YetAnotherConfigLib(Builder builder) {
        this.title = builder.title;
        this.categories = builder.categories;
        this.saveFunction = builder.saveFunction;
    }

    public static <T> YetAnotherConfigLib create(ConfigClassHandler<T> handler, ConfigBackedBuilder<T> builder) {
        Builder built = builder.build(handler.defaults(), handler.instance(), new Builder());
        built.saveFunction = handler::save;
        return new YetAnotherConfigLib(built);
    }

    public class_437 generateScreen(class_437 parent) {
        return new YACLScreen(this, parent);
    }

    public interface ConfigBackedBuilder<T> {
        Builder build(T defaults, T config, Builder builder);
    }

    /**
     * Unlike YACL's builder, this one has no save or build method, so create is the only route and
     * the handler's save is always used.
     */
    public static final class Builder {

        private class_2561 title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction;

        public Builder title(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }
    }
}
