package com.example.versionlock.domain.common.model;

import java.util.Objects;

// Base class for aggregate roots: the entity through which the aggregate is changed
public abstract class AggregateRoot<ID> implements Entity<ID> {

    private final ID id;

    protected AggregateRoot(ID id) {
        this.id = Objects.requireNonNull(id, "id must not be null");
    }

    @Override
    public ID getId() {
        return id;
    }
}
