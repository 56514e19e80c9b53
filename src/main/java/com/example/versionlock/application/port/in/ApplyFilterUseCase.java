package com.example.versionlock.application.port.in;

/**
 * Inbound port: use cases for applying visibility filter to blocks.
 * ISP: driving adapters that only need to "filter blocks" depend only on this.
 */
public interface ApplyFilterUseCase {

    /**
     * Whether the block should be shown.
     *
     * @param blockId e.g. "minecraft:stone"
     * @return true if visible, false if filtered out
     */
    boolean shouldShowBlock(String blockId);
}
