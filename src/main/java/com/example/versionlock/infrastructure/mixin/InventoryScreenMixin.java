package com.example.versionlock.infrastructure.mixin;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that injects into the player inventory screen to add a passive filter-status
 * label in the bottom-left corner of the regular player inventory.
 *
 * <p>Read-only: this mixin never toggles state — it only reflects whatever the
 * application layer reports.  Interactive control lives in
 * {@link CreativeInventoryScreenMixin}.
 */
@Mixin(class_490.class)
public abstract class InventoryScreenMixin {

    /**
     * These colours must match CreativeInventoryScreenMixin's values, because both labels are
     * meant to look the same. The FF top byte keeps the text opaque.
     */
    @Unique private static final int VERSIONLOCK_LABEL_COLOR_ON  = 0xFFA8FFA8;
    @Unique private static final int VERSIONLOCK_LABEL_COLOR_OFF = 0xFF9E9E9E;

    /**
     * Draws the filter-status label at the bottom-left of the screen on every
     * render frame, using the same text and colours as {@link CreativeInventoryScreenMixin}.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void versionlock$renderVersionLabel(final class_332 context, final int mouseX,
                                     final int mouseY, final float delta,
                                     final CallbackInfo ci) {
        final FilterApplicationService svc = VersionLockMod.getFilterService();
        if (svc == null) return;

        final class_490 self = (class_490) (Object) this;
        final class_327 tr      = class_310.method_1551().field_1772;

        final class_5250 label = class_2561.method_43469(
                svc.isEnabled() ? "versionlock.ui.target_version" : "versionlock.ui.target_version_off",
                svc.getTargetVersion()
        );

        final int color = svc.isEnabled() ? VERSIONLOCK_LABEL_COLOR_ON : VERSIONLOCK_LABEL_COLOR_OFF;

        // Bottom-left: one font line height (9) plus a 4px margin above the bottom edge
        final int labelX = 8;
        // The label sits one 9px line plus a 4px margin above the bottom given by field_22790. For
        // example, 300 - 9 - 4 = 287.
        final int labelY = self.field_22790 - 9 - 4;

        context.method_27535(tr, label, labelX, labelY, color);
    }
}
