package com.example.versionlock.infrastructure.inventory;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_310;
import net.minecraft.class_481;

/**
 * Single source of truth for pending creative-inventory refresh requests.
 */
public final class InventoryRefreshCoordinator {

    /**
     * An AtomicBoolean lets the queued client tasks and the tick listener share one flag without
     * losing a request.
     */
    private static final AtomicBoolean PENDING = new AtomicBoolean(false);

    private InventoryRefreshCoordinator() {}

    public static void requestRefresh() {
        PENDING.set(true);
    }

    public static void clearPending() {
        PENDING.set(false);
    }

    /**
     * If a refresh is pending and the creative screen is open, clears the flag
     * and returns {@code true}. Otherwise returns {@code false} without consuming
     * the flag.
     */
    public static boolean claimRefreshIf(class_310 client) {
        // The screen is checked before the flag is read, so a pending request survives while
        // another screen is open.
        if (!(client.field_1755 instanceof class_481)) {
            return false;
        }
        // getAndSet returns the old value and clears it in one step, so only one caller can claim
        // a given request.
        return PENDING.getAndSet(false);
    }
}
