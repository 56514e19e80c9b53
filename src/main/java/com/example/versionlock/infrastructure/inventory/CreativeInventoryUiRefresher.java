package com.example.versionlock.infrastructure.inventory;

import com.example.versionlock.infrastructure.mixin.CreativeInventoryScreenInvoker;
import com.example.versionlock.infrastructure.mixin.ItemGroupsAccessor;
import com.example.versionlock.infrastructure.mixin.ItemGroupsInvoker;

import net.minecraft.class_1761;
import net.minecraft.class_310;
import net.minecraft.class_481;

/**
 * Rebuilds the creative tabs and the open creative screen's list so they match the current
 * filter state. Runs on the client thread only.
 */
public final class CreativeInventoryUiRefresher {

    private CreativeInventoryUiRefresher() {}

    /**
     * @return {@code true} once the open creative screen shows the rebuilt list; {@code false}
     *         when no creative screen is open or the tabs were never built
     */
    public static boolean refreshNow(final class_310 client) {
        if (!(client.field_1755 instanceof class_481 screen)) return false;

        final class_1761.class_8128 context = ItemGroupsAccessor.versionlock$displayContext();
        // No display context means the tabs were never built, so there is nothing to rebuild.
        if (context == null) return false;

        final CreativeInventoryScreenInvoker invoker = (CreativeInventoryScreenInvoker) screen;
        // populateDisplay only rebuilds when the display context changed, so the tabs are rebuilt
        // here otherwise. MODIFY_ENTRIES_ALL runs again for every tab while they are rebuilt.
        if (!invoker.versionlock$invokePopulateDisplay(
                null, context.comp_1251(), context.comp_1252(), context.comp_1253())) {
            ItemGroupsInvoker.versionlock$invokeUpdateEntries(context);
        }
        // search() refills the list from the selected tab, or from the query on the search tab;
        // its RETURN hook in CreativeInventorySearchMixin filters the result.
        invoker.versionlock$invokeSearch();
        return true;
    }
}
