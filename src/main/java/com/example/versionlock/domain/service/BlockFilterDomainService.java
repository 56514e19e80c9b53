package com.example.versionlock.domain.service;

import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.filter.FilterSettings;
import com.example.versionlock.domain.port.BlockVersionRepository;
import com.example.versionlock.domain.version.MinecraftVersion;

/**
 * Domain Service: decides whether a block should be visible given a FilterSettings.
 * Pure domain logic — zero dependency on Minecraft / Fabric.
 */
public final class BlockFilterDomainService {

    /**
     * Decides whether to show a block in the picker.
     *
     * @param blockId  block being evaluated
     * @param settings current filter settings
     * @param repository block-version mapping repository
     * @return {@code true} to show, {@code false} to hide
     */
    public boolean shouldShowBlock(
            BlockId blockId,
            FilterSettings settings,
            BlockVersionRepository repository
    ) {
        // Filter disabled -> everything visible
        if (!settings.isEnabled()) {
            // Returns before any repository lookup, so a disabled filter never touches the
            // mapping.
            return true;
        }

        // Inclusive check: with target 1.17, a block from 1.17 is shown and one from 1.18 hidden.
        // The prefix test relies on BlockId already being lower-case.
        MinecraftVersion targetVersion = settings.getTargetVersion();

        // Blocks not found in the mapping:
        //   - minecraft: prefix → hide (unknown vanilla block)
        //   - other namespace  → show
        return repository.findIntroducedVersion(blockId)
                .map(introducedIn -> introducedIn.isAtMost(targetVersion))
                .orElseGet(() -> !blockId.getValue().startsWith("minecraft:"));
    }
}
