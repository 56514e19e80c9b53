/*
 * Checks the JSON block-version repository on the dataset shipped with the mod and on a small
 * malformed file. For the second case it builds a class loader over the temporary folder and the
 * code sources of the repository and Gson, loads a separate copy of the class there and calls it
 * only through reflection.
 */
package com.example.versionlock.infrastructure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.version.MinecraftVersion;
import com.example.versionlock.infrastructure.data.json.JsonBlockVersionRepository;
import com.google.gson.Gson;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonBlockVersionRepositoryTest {

    @Test
    void shippedDatasetLoadsEveryBlockAndSortsItsVersions() {
        JsonBlockVersionRepository repository = new JsonBlockVersionRepository();
        repository.load();

        assertEquals(1013, repository.findAll().size());
        assertEquals("1.21.4", repository.findIntroducedVersion(BlockId.of("minecraft:pale_oak_planks")).orElseThrow().toString());
        List<MinecraftVersion> versions = repository.findAllKnownVersions();
        // 18 distinct introduced versions, sorted by number so that 1.10 follows 1.9.
        assertEquals(18, versions.size());
        assertEquals(List.of("1.8", "1.9", "1.10"), versions.subList(0, 3).stream().map(Object::toString).toList());
    }

    @Test
    void malformedEntriesAreSkipped(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("data"));
        // Four entries: two valid, one with a non-numeric version and one with a blank id.
        Files.writeString(dir.resolve("data/block_versions.json"),
                "{\"minecraft:stone\": \"1.8\", \"minecraft:odd\": \"one.two\", \" \": \"1.9\", \"minecraft:tuff\": \"1.17\"}");
        // The dataset path is fixed, so the class is loaded again where the test dataset comes first.
        URL[] path = {dir.toUri().toURL(), codeSource(JsonBlockVersionRepository.class), codeSource(Gson.class)};
        // With the platform loader as parent, the application class path is out of reach, so this
        // copy cannot fall back to the shipped dataset or the already loaded class.
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            Class<?> type = loader.loadClass(JsonBlockVersionRepository.class.getName());
            Object repository = type.getConstructor().newInstance();
            type.getMethod("load").invoke(repository);

            // Stone and tuff remain; the bad version and the blank id are skipped instead of
            // failing the load.
            assertEquals(2, ((List<?>) type.getMethod("findAll").invoke(repository)).size());
            // The two kept entries carry different versions, 1.8 and 1.17.
            assertEquals(2, ((List<?>) type.getMethod("findAllKnownVersions").invoke(repository)).size());
        }
    }

    private static URL codeSource(Class<?> type) {
        // The jar or directory the class came from, so the isolated loader finds the repository's
        // and Gson's classes.
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
