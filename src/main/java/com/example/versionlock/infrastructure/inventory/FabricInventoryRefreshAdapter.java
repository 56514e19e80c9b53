package com.example.versionlock.infrastructure.inventory;

import com.example.versionlock.application.port.out.InventoryRefreshPort;

import net.minecraft.class_310;
import net.minecraft.class_481;

/**
 * Outbound adapter: schedules creative-inventory UI refreshes on the Minecraft client thread.
 */
public final class FabricInventoryRefreshAdapter implements InventoryRefreshPort {

    /**
     * Max client-thread tasks to keep retrying. A failed refresh leaves the
     * pending flag set so the tick listener can still pick it up.
     */
    private static final int MAX_REFRESH_ATTEMPTS = 16;

    @Override
    public void requestInventoryRefresh() {
        // The flag is set before any attempt is queued. If all queued attempts fail, the tick
        // listener can still pick up the refresh later.
        InventoryRefreshCoordinator.requestRefresh();

        class_310 client = class_310.method_1551();
        // execute() hands the attempt to the client thread, so UI state is only touched there.
        client.execute(() -> attemptRefresh(client, 0));
    }

    private static void attemptRefresh(class_310 client, int attempt) {
        // A successful refresh clears the flag so the tick listener does not refresh a second
        // time.
        if (tryRefreshNow(client)) {
            InventoryRefreshCoordinator.clearPending();
            return;
        }
        // Attempts are numbered 0 through 15, which makes 16 attempts at most. After that
        // only the pending flag remains.
        if (attempt + 1 < MAX_REFRESH_ATTEMPTS) {
            client.execute(() -> attemptRefresh(client, attempt + 1));
        }
    }

    private static boolean tryRefreshNow(class_310 client) {
        // No refresh is possible without both field_1687 and field_1724 set.
        if (client.field_1687 == null || client.field_1724 == null) return false;
        // Refreshing only applies while a class_481 screen is open. Any other screen counts as a
        // failed attempt.
        if (!(client.field_1755 instanceof class_481)) return false;
        return CreativeInventoryUiRefresher.refreshNow(client);
    }
}
