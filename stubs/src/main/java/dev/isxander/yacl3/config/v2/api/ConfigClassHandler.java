// Stand-in for YACL's ConfigClassHandler: the default and the live instance of a config class, read and
// written by its serializer.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.class_2960;

public final class ConfigClassHandler<T> {

    private final Class<T> configClass;
    private final T defaults;
    private final T instance;
    private final ConfigSerializer<T> serializer;

    private ConfigClassHandler(Builder<T> builder) {
        this.configClass = builder.configClass;
        try {
            this.defaults = configClass.getConstructor().newInstance();
            this.instance = configClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Config class " + configClass + " needs a public no-arg constructor", e);
        }
        this.serializer = builder.serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public Class<T> configClass() {
        return configClass;
    }

    public T defaults() {
        return defaults;
    }

    public T instance() {
        return instance;
    }

    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }

    public static final class Builder<T> {

        private final Class<T> configClass;
        private class_2960 id;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            this.configClass = configClass;
        }

        public Builder<T> id(class_2960 id) {
            this.id = id;
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            return new ConfigClassHandler<>(this);
        }
    }
}
