package com.example.versionlock.infrastructure.entrypoint;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.infrastructure.inventory.BlockFilterHelper;
import com.example.versionlock.infrastructure.inventory.CreativeInventoryUiRefresher;
import com.example.versionlock.infrastructure.inventory.InventoryRefreshCoordinator;
import com.example.versionlock.infrastructure.keybind.VersionLockKeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/**
 * Fabric client mod entry point.
 *
 * <p>Initialises the mod via {@link VersionLockMod#onClientInit()}, registers
 * the keybindings, and hooks the client tick and item group events.
 */
public final class VersionLockClientEntrypoint implements ClientModInitializer {

    /**
     * Initialisation runs first. The tick and item-group handlers registered below read state that
     * onClientInit() sets up, and they skip their work while the filter service is null.
     */
    @Override
    public void onInitializeClient() {
        // ── Initialisation ────────────────────────────────────────────────────────
        VersionLockMod.onClientInit();

        // ── Register keybindings ──────────────────────────────────────────────────
        VersionLockKeyBindings.register();

        // ── Register tick listener ────────────────────────────────────────────────
        // Runs every client tick and performs any pending Creative inventory refresh.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only refresh if the user is looking at the Creative inventory.
            // Claim-first prevents dropping a pending refresh token while a
            // non-creative screen is open (e.g. settings, pause menu).
            if (InventoryRefreshCoordinator.claimRefreshIf(client)) {
                // A failed refresh has already consumed the pending token in claimRefreshIf.
                boolean refreshed = CreativeInventoryUiRefresher.refreshNow(client);
                if (!refreshed) {
                    // Refresh did not succeed — keep the token alive.
                    InventoryRefreshCoordinator.requestRefresh();
                }
            }
        });

        // ── Register item group filter ────────────────────────────────────────────
        // ItemGroupEvents.MODIFY_ENTRIES_ALL fires whenever any item group's
        // entry list is (re-)computed.
        //
        // We remove any stack whose BlockItem is not introduced at or before the
        // target version.  Non-BlockItems (tools, food, etc.) are always kept.
        ItemGroupEvents.MODIFY_ENTRIES_ALL.register((group, entries) -> {
            // MODIFY_ENTRIES_ALL can fire before the filter service exists. Returning early leaves
            // the entries untouched.
            FilterApplicationService filterService = VersionLockMod.getFilterService();
            if (filterService == null || !filterService.isEnabled()) return;

            // Only the display list is pruned here. Search-tab slots are filtered separately in
            // CreativeInventorySearchMixin.
            entries.getDisplayStacks().removeIf(
                    stack -> !BlockFilterHelper.shouldShowItem(stack.method_7909())
            );
        });
    }
}
