package com.example.versionlock.infrastructure.data.json;

import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.block.BlockRecord;
import com.example.versionlock.domain.port.BlockVersionRepository;
import com.example.versionlock.domain.version.MinecraftVersion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

/**
 * Outbound adapter: implements {@link BlockVersionRepository} by reading the
 * block version dataset from a JSON resource file bundled in the mod JAR.
 *
 * <p>The JSON file ({@code /data/block_versions.json}) is a flat object mapping
 * full resource location strings to version strings:
 * <pre>
 * {
 *   "minecraft:air":           "1.0.0",
 *   "minecraft:cactus_flower": "1.21.3"
 * }
 * </pre>
 *
 * <p>All data is loaded once by {@link #load()} into unmodifiable in-memory
 * collections.
 *
 * <p><strong>Lifecycle:</strong> must be explicitly {@link #load()}ed before use.
 * The loaded state is held as instance fields — no static singletons.
 */
public final class JsonBlockVersionRepository implements BlockVersionRepository {

    /**
     * Path of the block-version dataset, relative to the classloader root.
     */
    private static final String RESOURCE_PATH = "/data/block_versions.json";

    /**
     * Gson instances are thread-safe and hold no per-call state, so one shared instance serves
     * every load.
     */
    private static final Gson GSON = new Gson();

    // -------------------------------------------------------------------------
    // Instance state — populated by load(), null until then.
    // -------------------------------------------------------------------------

    /**
     * Unmodifiable map of block ID → intro version, built once at load time.
     * Iteration order follows the JSON file (LinkedHashMap source).
     */
    private Map<BlockId, MinecraftVersion> versionMap;

    /** All records as an unmodifiable list, built alongside {@link #versionMap}. */
    private List<BlockRecord> allRecords;

    /** Distinct sorted versions found in the data, in ascending order. */
    private List<MinecraftVersion> sortedVersions;

    /**
     * Reads the JSON resource and populates this instance's internal state.
     *
     * <p>Must be called before any port method is used.
     *
     * @throws RuntimeException if the resource file is absent or cannot be read
     */
    public void load() {
        // A leading slash resolves the path from the classloader root rather than from this
        // class's package. A missing resource yields null here, not an exception.
        final InputStream stream =
                JsonBlockVersionRepository.class.getResourceAsStream(RESOURCE_PATH);

        if (stream == null) {
            throw new RuntimeException(
                    "[VersionLock] Could not find block version dataset at " + RESOURCE_PATH
                    + ". Ensure block_versions.json is present in the mod JAR.");
        }

        // The anonymous TypeToken subclass keeps the Map<String, String> generic type, which
        // erasure would otherwise drop. Without it Gson could not produce a string-to-string map.
        final Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        final Map<String, String> raw;

        // Try-with-resources closes the reader, and with it the resource stream, even when parsing
        // throws.
        try (InputStreamReader reader =
                     new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            // Only closing the reader can raise IOException here. Gson reports unreadable or
            // invalid JSON with its own unchecked exceptions, and those propagate out of load().
            raw = GSON.fromJson(reader, mapType);
        } catch (IOException e) {
            throw new RuntimeException("[VersionLock] Failed to read block_versions.json", e);
        }

        // Build mutable working sets first, then freeze into unmodifiable views.
        final Map<BlockId, MinecraftVersion> map = new LinkedHashMap<>(raw.size());
        // Both collections are presized to the raw entry count. Skipped entries only leave unused
        // capacity.
        final List<BlockRecord>              records = new ArrayList<>(raw.size());
        // The TreeSet drops duplicates and sorts by MinecraftVersion's natural ordering, so that
        // type must be Comparable. For example, ten blocks all at "1.21.3" add one element.
        final Set<MinecraftVersion>          versionsSet = new TreeSet<>();

        // A bad key or version drops only that entry. The load still succeeds, even if every entry
        // is skipped, and the collections are then empty.
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            try {
                final BlockId          blockId = BlockId.of(entry.getKey());
                final MinecraftVersion version  = MinecraftVersion.parse(entry.getValue());
                map.put(blockId, version);
                records.add(BlockRecord.of(blockId, version));
                versionsSet.add(version);
            } catch (Exception e) {
                // Skip malformed entries rather than failing the whole load.
                System.err.println("[VersionLock] Skipping malformed entry: "
                        + entry.getKey() + " -> " + entry.getValue()
                        + " (" + e.getMessage() + ")");
            }
        }

        // Assign unmodifiable wrappers — immutable from this point on.
        this.versionMap     = Collections.unmodifiableMap(map);
        // The map, list and versions are assigned together at the end of load(). A failure earlier
        // in load() leaves all three null.
        this.allRecords     = Collections.unmodifiableList(records);
        // The set is copied into a list so callers get ascending order with index access.
        this.sortedVersions = Collections.unmodifiableList(new ArrayList<>(versionsSet));
    }

    // -------------------------------------------------------------------------
    // Port implementation
    // -------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public Optional<MinecraftVersion> findIntroducedVersion(final BlockId blockId) {
        ensureLoaded();
        // A block ID missing from the dataset, or skipped as malformed, yields an empty Optional
        // rather than null.
        return Optional.ofNullable(versionMap.get(blockId));
    }

    /** {@inheritDoc} */
    @Override
    public List<BlockRecord> findAll() {
        ensureLoaded();
        // The same unmodifiable list is returned on every call. Callers cannot mutate it.
        return allRecords;
    }

    /** {@inheritDoc} */
    @Override
    public List<MinecraftVersion> findAllKnownVersions() {
        ensureLoaded();
        return sortedVersions;
    }

    // -------------------------------------------------------------------------
    // Internal guard
    // -------------------------------------------------------------------------

    private void ensureLoaded() {
        // Checking versionMap alone is enough, because load() assigns all three fields together.
        if (versionMap == null) {
            throw new IllegalStateException(
                    "[VersionLock] JsonBlockVersionRepository.load() was not called before use");
        }
    }
}
