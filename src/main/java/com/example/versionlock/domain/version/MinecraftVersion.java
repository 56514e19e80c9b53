package com.example.versionlock.domain.version;

import com.example.versionlock.domain.common.exception.InvalidVersionException;
import com.example.versionlock.domain.common.model.ValueObject;

import java.util.Arrays;

// Value Object: Minecraft version such as "1.17" or "1.21.10"
public final class MinecraftVersion extends ValueObject implements Comparable<MinecraftVersion> {

    private static final int SEGMENT_COUNT = 3;

    // Numeric segments used for semantic comparison; missing segments are 0
    private final int[] segments;

    private final String original;

    private MinecraftVersion(int[] segments, String original) {
        this.segments = segments;
        this.original = original;
    }

    // Parses a dotted version string into numeric segments
    public static MinecraftVersion parse(String version) {
        if (version == null || version.isBlank()) {
            throw new InvalidVersionException(String.valueOf(version));
        }

        String trimmed = version.trim();
        // "1..2" splits into "1", "", "2", and the empty part makes parseInt throw, which is
        // wrapped below.
        String[] parts = trimmed.split("\\.");
        int[] segs = new int[SEGMENT_COUNT];

        try {
            // Stops after three parts, so any extra segments are never parsed or checked.
            for (int i = 0; i < parts.length && i < SEGMENT_COUNT; i++) {
                segs[i] = Integer.parseInt(parts[i]);
                // parseInt accepts "-2", so negative segments such as in "1.-2" have to be
                // rejected explicitly.
                if (segs[i] < 0) {
                    throw new InvalidVersionException(version);
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric segments such as "1.17a" end up here, and the NumberFormatException is
            // kept as the cause.
            throw new InvalidVersionException(version, e);
        }

        return new MinecraftVersion(segs, trimmed);
    }

    // Returns true when this version is not newer than the other
    public boolean isAtMost(MinecraftVersion other) {
        return this.compareTo(other) <= 0;
    }

    @Override
    public int compareTo(MinecraftVersion other) {
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            // Compares numerically, not as text: for 1.9 against 1.17 the segments are [1,9,0] and
            // [1,17,0], index 1 gives 9 < 17, so 1.9 is the older version even though it sorts
            // later as a string.
            int diff = Integer.compare(this.segments[i], other.segments[i]);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    @Override
    protected Object[] getEqualityComponents() {
        // Equality uses the segment values, not the original text, which keeps it consistent with
        // compareTo, so "1.17" equals "1.17.0" even though their toString differs.
        return new Object[]{Arrays.toString(segments)};
    }

    // Original user-facing version string
    @Override
    public String toString() {
        return original;
    }
}
