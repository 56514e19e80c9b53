/*
 * Filters the creative screen's search-tab slot list after search() returns, and after
 * updateDisplayParameters returns while the search tab is selected. That second hook either reruns
 * search, whose return hook then filters, or filters the current slots directly when the query box
 * is empty. Both paths end in applyVersionFilterToSearchSlots.
 */
package com.example.versionlock.infrastructure.mixin;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.infrastructure.inventory.BlockFilterHelper;

import net.minecraft.class_1761;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_7225;
import net.minecraft.class_7699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Filters the Creative search tab's slot list after {@code search()} runs and
 * after the display parameters are updated while the search tab is selected.
 */
@Mixin(class_481.class)
public abstract class CreativeInventorySearchMixin {

    @Shadow private static class_1761 field_2896;
    @Shadow private class_342 field_2894;
    @Shadow private float field_2890;

    @Inject(
            method = "search",
            at = @At("RETURN")
    )
    private void versionlock$filterSearchTabSlots(final CallbackInfo ci) {
        applyVersionFilterToSearchSlots();
    }

    @Inject(
            method = "updateDisplayParameters",
            at = @At("RETURN")
    )
    private void versionlock$afterUpdateDisplayParameters(
            final class_7699 enabledFeatures,
            final boolean operatorTabEnabled,
            final class_7225.class_7874 registryLookup,
            final CallbackInfo ci
    ) {
        final FilterApplicationService svc = VersionLockMod.getFilterService();
        if (svc == null || !svc.isEnabled()) return;
        // A null selection or a tab of any other type returns early, so only the search tab is
        // touched.
        if (field_2896 == null || field_2896.method_47312() != class_1761.class_7916.field_41055) return;

        final class_481 self = (class_481)(Object) this;
        final boolean nonEmptyQuery =
                field_2894 != null && !field_2894.method_1882().isEmpty();
        // Rerunning search keeps the filter to a single pass, inside the RETURN hook, instead of
        // filtering here and again there.
        if (nonEmptyQuery) {
            // Re-run search; its RETURN hook filters the results.
            ((CreativeInventoryScreenInvoker) self).versionlock$invokeSearch();
        } else {
            // No query: filter the current slot list in place.
            applyVersionFilterToSearchSlots();
        }
    }

    private void applyVersionFilterToSearchSlots() {
        final FilterApplicationService svc = VersionLockMod.getFilterService();
        if (svc == null || !svc.isEnabled()) return;

        final class_481 self = (class_481)(Object) this;
        // When the screen's handler is not the creative handler type, there is no slot list to
        // filter, so nothing changes.
        if (!(self.method_17577()
                instanceof class_481.class_483 handler)) {
            return;
        }

        // Removes hidden stacks from the handler's own list in place. The shadowed float is then
        // passed back to the handler once the list has shrunk.
        handler.field_2897.removeIf(
                stack -> !BlockFilterHelper.shouldShowItem(stack.method_7909()));
        handler.method_2473(field_2890);
    }
}
