package com.example.versionlock.infrastructure.inventory;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Static utility that determines whether a specific Minecraft item should appear
 * in the Creative inventory UI given the currently active {@link FilterApplicationService}.
 *
 * <p>Stateless: no fields, only static helper methods. Not instantiable.
 *
 * <p>Callers: {@link com.example.versionlock.infrastructure.mixin.CreativeInventoryFilterMixin},
 * {@link com.example.versionlock.infrastructure.mixin.CreativeInventorySearchMixin}
 * and {@link com.example.versionlock.infrastructure.entrypoint.VersionLockClientEntrypoint}.
 */
public final class BlockFilterHelper {

    /** Not instantiable. */
    private BlockFilterHelper() {}

    /**
     * Returns {@code true} if the supplied item should remain visible
     * in the Creative inventory given the currently active filter state.
     *
     * <p>For block items: delegates to
     * {@link FilterApplicationService#shouldShowBlock(String)} (when enabled)
     * with the block's registry ID.
     *
     * <p>For all other items: returns {@code true} — non-block items are never filtered.
     *
     * <p>When the {@link FilterApplicationService} has not yet been initialised
     * or the filter is disabled, all items show.
     *
     * @param item the Minecraft item to evaluate
     * @return {@code true} to show the item; {@code false} to suppress it
     */
    public static boolean shouldShowItem(final class_1792 item) {
        final FilterApplicationService service = VersionLockMod.getFilterService();
        // Callers usually check this too. Repeating it here lets the helper be called on its own
        // and show everything when the filter is off.
        if (service == null || !service.isEnabled()) return true;

        // Only class_1747 items are looked up in the dataset. Every other item falls through to
        // true.
        if (item instanceof class_1747 blockItem) {
            final class_2248 block = blockItem.method_7711();
            // The registry lookup gives the block's ID, which is keyed the same way as the JSON
            // dataset, e.g. "minecraft:air".
            final class_2960 id = class_7923.field_41175.method_10221(block);
            // The ID's string form is passed on, so it must match the "namespace:path" keys in
            // block_versions.json.
            return service.shouldShowBlock(id.toString());
        }

        // All non-BlockItems (tools, food, etc.) are always shown
        return true;
    }
}
