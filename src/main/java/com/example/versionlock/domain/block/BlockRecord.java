/*
 * Pairs a BlockId with the MinecraftVersion in which it was introduced, and rejects a null for
 * either one. Equality compares both parts, so the same block recorded with two different versions
 * gives two unequal records.
 */
package com.example.versionlock.domain.block;

import com.example.versionlock.domain.common.model.ValueObject;
import com.example.versionlock.domain.version.MinecraftVersion;

import java.util.Objects;

// Domain Value Object: one block identifier and the version in which it was introduced
public final class BlockRecord extends ValueObject {

    private final BlockId blockId;
    private final MinecraftVersion introducedIn;

    private BlockRecord(BlockId blockId, MinecraftVersion introducedIn) {
        this.blockId = Objects.requireNonNull(blockId, "blockId must not be null");
        this.introducedIn = Objects.requireNonNull(introducedIn, "introducedIn must not be null");
    }

    public static BlockRecord of(BlockId blockId, MinecraftVersion introducedIn) {
        return new BlockRecord(blockId, introducedIn);
    }

    public BlockId getBlockId() {
        return blockId;
    }

    public MinecraftVersion getIntroducedIn() {
        return introducedIn;
    }

    @Override
    protected Object[] getEqualityComponents() {
        return new Object[]{blockId, introducedIn};
    }

    @Override
    public String toString() {
        return blockId + "@" + introducedIn;
    }
}
