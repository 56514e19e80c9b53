package com.example.versionlock.domain.common.model;

// Base interface for domain entities with a stable identity
public interface Entity<ID> {

    /**
     * Identity that tells entities apart independently of their mutable state.
     */
    ID getId();
}
