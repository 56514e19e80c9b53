/*
 * Sets up the client-side block filter at startup. It loads the block-version data into a
 * JSON-backed repository, creates the config adapter, the inventory refresh adapter and the domain
 * service, passes all four to the application service, and then initializes that service. The two
 * static fields keep the service and the config adapter so other code, such as the mod menu
 * screen, can reach them through the getters.
 */
package com.example.versionlock;

import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.domain.service.BlockFilterDomainService;
import com.example.versionlock.infrastructure.config.yacl.YaclConfigAdapter;
import com.example.versionlock.infrastructure.data.json.JsonBlockVersionRepository;
import com.example.versionlock.infrastructure.inventory.FabricInventoryRefreshAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Entrypoint: assembles domain + application layers and wires infrastructure
public final class VersionLockMod {

    public static final String MOD_ID = "versionlock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onClientInit has assigned it, so getFilterService returns null before startup.
     */
    private static FilterApplicationService filterService;
    /**
     * Assigned in onClientInit before the service is built, because the service is handed this
     * same adapter instance.
     */
    private static YaclConfigAdapter configAdapter;

    /**
     * Only static members are used, so instances are never created.
     */
    private VersionLockMod() {}

    public static void onClientInit() {
        LOGGER.info("[VersionLock] Initializing...");

        // 1. Data layer: load block-version data
        JsonBlockVersionRepository repository = new JsonBlockVersionRepository();
        // Loading has to come before the findAll call below, or the logged count would not reflect
        // the data from the file.
        repository.load();
        LOGGER.info("[VersionLock] Loaded {} block-version entries.", repository.findAll().size());

        // 2. Config: YACL + Gson adapter
        configAdapter = new YaclConfigAdapter();

        // 3. Inventory refresh adapter
        FabricInventoryRefreshAdapter refreshAdapter = new FabricInventoryRefreshAdapter();

        // 4. Domain service + application service
        BlockFilterDomainService domainService = new BlockFilterDomainService();
        // The service receives every collaborator through its constructor and is initialized only
        // after it has been fully built.
        filterService = new FilterApplicationService(
                repository, configAdapter, refreshAdapter, domainService
        );

        // 5. Initialize the application service
        filterService.init();

        // These values are read back from the service after init, so the log shows the state the
        // service ended up with.
        LOGGER.info("[VersionLock] Initialized. Filter enabled={}, targetVersion={}",
                filterService.isEnabled(), filterService.getTargetVersion());
    }

    /** Access to the application service. */
    public static FilterApplicationService getFilterService() {
        return filterService;
    }

    /** Access for VersionLockModMenuIntegration. */
    public static YaclConfigAdapter getConfigAdapter() {
        return configAdapter;
    }
}
