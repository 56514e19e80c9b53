package com.example.versionlock.domain.port;

import com.example.versionlock.domain.filter.FilterSettings;

// Port for loading and saving persisted filter settings
public interface FilterConfigPort {

    // Loads the persisted filter settings
    FilterSettings load();

    // Persists the current domain state without exposing infrastructure details
    void save(FilterSettings settings);
}
