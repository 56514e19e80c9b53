/*
 * Checks that a requested refresh stays pending while a non-creative screen is open, is handed out
 * when the creative screen (class_481) is open, and is handed out only once.
 */
package com.example.versionlock.infrastructure;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.versionlock.infrastructure.inventory.InventoryRefreshCoordinator;

import net.minecraft.class_310;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;

class InventoryRefreshCoordinatorTest {

    @Test
    void pendingRefreshWaitsForTheCreativeScreenAndIsClaimedOnce() {
        class_310 client = new class_310();
        InventoryRefreshCoordinator.requestRefresh();

        client.field_1755 = new class_490(client.field_1724);
        assertFalse(InventoryRefreshCoordinator.claimRefreshIf(client));
        client.field_1755 = new class_481(client.field_1724, client.field_1687.features, false);
        assertTrue(InventoryRefreshCoordinator.claimRefreshIf(client));
        // The second claim finds nothing pending, so the refresh is not repeated.
        assertFalse(InventoryRefreshCoordinator.claimRefreshIf(client));
    }
}
