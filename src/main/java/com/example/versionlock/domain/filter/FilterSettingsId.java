/*
 * Wraps one non-null string as the identity of a settings aggregate; equality and hash come from
 * ValueObject over that single string, and toString hands the raw string back.
 */
package com.example.versionlock.domain.filter;

import com.example.versionlock.domain.common.model.ValueObject;

import java.util.Objects;

// Value Object: identity of a FilterSettings aggregate
public final class FilterSettingsId extends ValueObject {

    private final String value;

    private FilterSettingsId(String value) {
        this.value = Objects.requireNonNull(value, "FilterSettingsId must not be null");
    }

    public static FilterSettingsId of(String value) {
        return new FilterSettingsId(value);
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
