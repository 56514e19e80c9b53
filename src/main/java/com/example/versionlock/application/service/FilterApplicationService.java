/*
 * Turns the string-based inbound calls into domain objects and back: raw block ids and version
 * strings are parsed before they reach the domain service or the settings aggregate, and versions
 * are answered as strings. One mutable FilterSettings instance is shared by every use case, and
 * init() must fill it from the config port before any of them run. Each change passes through
 * onSettingsChanged, which persists the whole settings object and then signals the outbound
 * refresh port. Reads never save or refresh.
 */
package com.example.versionlock.application.service;

import com.example.versionlock.application.port.in.ApplyFilterUseCase;
import com.example.versionlock.application.port.in.GetAvailableVersionsUseCase;
import com.example.versionlock.application.port.in.SetTargetVersionUseCase;
import com.example.versionlock.application.port.in.ToggleFilterUseCase;
import com.example.versionlock.application.port.out.InventoryRefreshPort;
import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.filter.FilterSettings;
import com.example.versionlock.domain.port.BlockVersionRepository;
import com.example.versionlock.domain.port.FilterConfigPort;
import com.example.versionlock.domain.service.BlockFilterDomainService;
import com.example.versionlock.domain.version.MinecraftVersion;

import java.util.List;

/**
 * Application Service: implements the inbound use cases on top of the domain.
 * Every change is saved through the config port, then a refresh is requested.
 */
public final class FilterApplicationService implements
        ApplyFilterUseCase, ToggleFilterUseCase, SetTargetVersionUseCase, GetAvailableVersionsUseCase {

    private final BlockVersionRepository repository;
    private final FilterConfigPort configPort;
    private final InventoryRefreshPort refreshPort;
    private final BlockFilterDomainService domainService;

    // Loaded by init(); null until then
    private FilterSettings settings;

    public FilterApplicationService(BlockVersionRepository repository, FilterConfigPort configPort,
                                    InventoryRefreshPort refreshPort, BlockFilterDomainService domainService) {
        this.repository = repository;
        this.configPort = configPort;
        this.refreshPort = refreshPort;
        this.domainService = domainService;
    }

    // Loads the persisted settings; must run before any use case
    public void init() {
        settings = configPort.load();
    }

    @Override
    public boolean shouldShowBlock(String blockId) {
        // The repository is handed in on each call, so the domain service keeps no data of its own
        // and always judges against the current settings object.
        return domainService.shouldShowBlock(BlockId.of(blockId), settings, repository);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            settings.enable();
        } else {
            settings.disable();
        }
        // Saves and refreshes even when nothing changed, for example when enabling a filter that
        // is already enabled.
        onSettingsChanged();
    }

    @Override
    public boolean isEnabled() {
        return settings.isEnabled();
    }

    @Override
    public void setTargetVersion(String version) {
        // An invalid version throws here, before the settings are touched.
        settings.changeTargetVersion(MinecraftVersion.parse(version));
        // Not reached when parsing throws, so a refused version causes neither a save nor a
        // refresh; the service test counts on the refresh total staying unchanged.
        onSettingsChanged();
    }

    @Override
    public String getTargetVersion() {
        return settings.getTargetVersion().toString();
    }

    @Override
    public List<String> getAvailableVersions() {
        // Keeps the repository's order; the repository test shows it runs by version number (1.8,
        // 1.9, 1.10), not alphabetically.
        return repository.findAllKnownVersions().stream().map(MinecraftVersion::toString).toList();
    }

    /**
     * The save comes before the refresh request; if save throws, the in-memory settings stay
     * changed but no refresh is requested.
     */
    private void onSettingsChanged() {
        configPort.save(settings);
        refreshPort.requestInventoryRefresh();
    }
}
