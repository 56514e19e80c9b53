package com.example.versionlock.domain.common.model;

import java.util.Arrays;

// Base class for value objects: equal when their equality components are equal
public abstract class ValueObject {

    // Values that make up this object's identity, in a fixed order
    protected abstract Object[] getEqualityComponents();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return Arrays.equals(getEqualityComponents(), ((ValueObject) other).getEqualityComponents());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getEqualityComponents());
    }
}
