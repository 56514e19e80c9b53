// Stand-in for Minecraft's MutableText (class_5250): a literal, or a translation key resolved
// from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class class_5250 implements class_2561 {

    private static Map<String, String> translations;

    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        // String.format throws on a stray % or too few arguments, where the game's translatable
        // text reads only %s, %1$s-style and %%, and falls back to the raw string when it fails.
        return String.format(translations().getOrDefault(key, key), resolved);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                // Only en_us files are read, whatever language the game would use.
                for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                    Path path = Path.of(entry);
                    if (Files.isDirectory(path)) {
                        readLangFiles(path.resolve("assets"));
                    } else if (entry.endsWith(".jar")) {
                        try (FileSystem jar = FileSystems.newFileSystem(path)) {
                            readLangFiles(jar.getPath("/assets"));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations;
    }

    private static void readLangFiles(Path assets) throws IOException {
        if (!Files.isDirectory(assets)) return;
        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
            for (Path namespace : namespaces) {
                Path lang = namespace.resolve("lang/en_us.json");
                if (!Files.exists(lang)) continue;
                try (Reader reader = Files.newBufferedReader(lang)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
    }
}
