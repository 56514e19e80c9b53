package com.example.versionlock.domain.filter;

import com.example.versionlock.domain.common.model.AggregateRoot;
import com.example.versionlock.domain.version.MinecraftVersion;

import java.util.Objects;

// Aggregate Root: holds the current filter configuration (enabled flag and target version)
public final class FilterSettings extends AggregateRoot<FilterSettingsId> {

    /**
     * Both factories use this one ID, so every instance shares the same identity whatever its
     * values.
     */
    public static final FilterSettingsId DEFAULT_ID = FilterSettingsId.of("default");

    private boolean enabled;
    private MinecraftVersion targetVersion;

    private FilterSettings(FilterSettingsId id, boolean enabled, MinecraftVersion targetVersion) {
        super(id);
        this.enabled = enabled;
        // Target version is never null: the constructor and changeTargetVersion both reject it.
        this.targetVersion = Objects.requireNonNull(targetVersion, "targetVersion must not be null");
    }

    // Builds disabled filter settings with the given target version
    public static FilterSettings createDefault(MinecraftVersion defaultTargetVersion) {
        // Starts disabled, so until the filter is enabled every block stays visible.
        return new FilterSettings(DEFAULT_ID, false, defaultTargetVersion);
    }

    // Builds filter settings from the given values
    public static FilterSettings of(boolean enabled, MinecraftVersion targetVersion) {
        return new FilterSettings(DEFAULT_ID, enabled, targetVersion);
    }

    // Applies a domain state transition without exposing persistence details
    public void enable() {
        this.enabled = true;
    }

    // Applies a domain state transition without exposing persistence details
    public void disable() {
        this.enabled = false;
    }

    // Applies a domain state transition without exposing persistence details
    public void changeTargetVersion(MinecraftVersion newVersion) {
        // Changes this instance in place; anyone holding it sees the new version at once.
        this.targetVersion = Objects.requireNonNull(newVersion, "newVersion must not be null");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MinecraftVersion getTargetVersion() {
        return targetVersion;
    }

    @Override
    public String toString() {
        return "FilterSettings{enabled=" + enabled + ", targetVersion=" + targetVersion + "}";
    }
}
