// Stand-in for YACL's GsonConfigSerializerBuilder: a serializer that keeps the @SerialEntry fields of the
// handler's instance as JSON at the set path. A missing file leaves the defaults; an unreadable one is reported.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class GsonConfigSerializerBuilder<T> {

    private final ConfigClassHandler<T> handler;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public ConfigSerializer<T> build() {
        // Reading fills the handler's own instance, so those holding it see the values read.
        Gson gson = new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(handler.configClass(), (InstanceCreator<T>) type -> handler.instance())
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        return field.getAnnotation(SerialEntry.class) == null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> type) {
                        return false;
                    }
                })
                .create();
        Path file = path;
        return new ConfigSerializer<>() {
            @Override
            public void load() {
                if (!Files.exists(file)) return;
                try (Reader reader = Files.newBufferedReader(file)) {
                    gson.fromJson(reader, handler.configClass());
                } catch (IOException | JsonParseException e) {
                    System.err.println("[YACL] Cannot read " + file + ", keeping the defaults: " + e.getMessage());
                }
            }

            @Override
            public void save() {
                try {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, gson.toJson(handler.instance()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
