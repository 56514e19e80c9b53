/*
 * Holds a block identifier that the of factory trims and lowercases, so " Minecraft:Stone "
 * becomes "minecraft:stone". Equality depends only on that normalized string.
 */
package com.example.versionlock.domain.block;

import com.example.versionlock.domain.common.model.ValueObject;

import java.util.Objects;

// Value Object: normalized block identifier such as "minecraft:stone"
public final class BlockId extends ValueObject {

    private final String value;

    private BlockId(String value) {
        // The private constructor only checks for null; trimming, lowercasing and rejecting blank
        // input happen only in of.
        this.value = Objects.requireNonNull(value, "Block ID must not be null");
    }

    // Validates and normalizes the block ID string
    public static BlockId of(String value) {
        // Whitespace-only input such as "   " is rejected here rather than becoming an empty ID.
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException("Block ID must not be null or blank");
        }
        return new BlockId(value.trim().toLowerCase());
    }

    public String getValue() {
        return value;
    }

    @Override
    protected Object[] getEqualityComponents() {
        return new Object[]{value};
    }

    @Override
    public String toString() {
        return value;
    }
}
