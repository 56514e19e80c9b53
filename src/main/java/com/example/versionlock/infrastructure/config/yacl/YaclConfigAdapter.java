package com.example.versionlock.infrastructure.config.yacl;

import com.example.versionlock.domain.filter.FilterSettings;
import com.example.versionlock.domain.port.FilterConfigPort;
import com.example.versionlock.domain.version.MinecraftVersion;
import com.google.gson.annotations.SerializedName;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

/**
 * Infrastructure Adapter: loads/saves FilterSettings via YetAnotherConfigLib v3 (YACL).
 *
 * Implements FilterConfigPort.
 */
public final class YaclConfigAdapter implements FilterConfigPort {

    /**
     * Serializable data class holding persisted configuration values.
     * Also serves as the YACL Data type for the ConfigClassHandler.
     *
     * Passed as a lambda parameter in VersionLockModMenuIntegration:
     * {@code (defaults, config, builder) -> ...}
     * so that both defaults and binding fields are directly accessible.
     */
    public static final class Data {
        /**
         * Fixed JSON key, so renaming the field does not change the file format.
         */
        @SerialEntry
        @SerializedName("enabled")
        public boolean enabled = false;

        /**
         * Kept as raw text; parsing happens in load(), so a value that does not parse can still
         * sit in the file.
         */
        @SerialEntry
        @SerializedName("targetVersion")
        public String targetVersion = "1.17";
    }

    private final ConfigClassHandler<Data> handler;

    public YaclConfigAdapter() {
        // Stored as versionlock.json in the Fabric config directory.
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("versionlock.json");
        this.handler = ConfigClassHandler.createBuilder(Data.class)
                .id(class_2960.method_60655("versionlock", "config"))
                .serializer(config -> GsonConfigSerializerBuilder.create(config)
                        .setPath(configPath)
                        .build())
                .build();
        // Read from disk once here, so handler.instance() holds file values before load() is first
        // called.
        handler.load();
    }

    // Loads the persisted settings into domain objects
    @Override
    public FilterSettings load() {
        Data data = handler.instance();
        // Any failure, such as an unparsable targetVersion, yields disabled settings at 1.17; the
        // enabled flag from the file is dropped as well.
        try {
            MinecraftVersion version = MinecraftVersion.parse(data.targetVersion);
            return FilterSettings.of(data.enabled, version);
        } catch (Exception e) {
            // Fallback to defaults when the config contains invalid values
            return FilterSettings.createDefault(MinecraftVersion.parse("1.17"));
        }
    }

    // Persists the current domain state without exposing infrastructure details
    @Override
    public void save(FilterSettings settings) {
        // Updates the handler's instance in place, then writes it to disk.
        Data data = handler.instance();
        data.enabled = settings.isEnabled();
        // toString gives the original trimmed text, so "1.17" is saved as typed, not as "1.17.0".
        data.targetVersion = settings.getTargetVersion().toString();
        handler.save();
    }

    /** Exposes the ConfigClassHandler so VersionLockModMenuIntegration can read/write values. */
    public ConfigClassHandler<Data> getHandler() {
        return handler;
    }
}
