package com.example.versionlock.application.port.out;

/**
 * Outbound port: notify the game that inventory should be refreshed.
 * Keeps inventory-refresh concern separated from version-evaluation in the Application layer.
 */
public interface InventoryRefreshPort {

    /**
     * Refresh the inventory.
     */
    void requestInventoryRefresh();
}
