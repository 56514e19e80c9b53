package com.example.versionlock.infrastructure.mixin;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.infrastructure.screen.VersionPickerScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_481;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that injects into the creative inventory screen to:
 * <ol>
 *   <li>Add the "Version" picker button to the top-right corner of the screen.</li>
 *   <li>Render a persistent label showing the active filter state and target version.</li>
 * </ol>
 *
 * <p>This class is pure UI integration — we call into
 * {@link VersionLockMod#getFilterService()}
 * only to read state for display purposes.
 */
@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin {

    @Unique
    private static final int VERSIONLOCK_BUTTON_WIDTH  = 56;

    @Unique
    private static final int VERSIONLOCK_BUTTON_HEIGHT = 16;

    /** Label colour when filter is enabled (light green). */
    @Unique private static final int VERSIONLOCK_LABEL_COLOR_ON  = 0xFFA8FFA8;

    /** Label colour when filter is disabled (muted gray). */
    @Unique private static final int VERSIONLOCK_LABEL_COLOR_OFF = 0xFF9E9E9E;

    // ── Inject: add the Version button ───────────────────────────────────────

    /**
     * Injects at the tail of {@code init} to add the "Version" button
     * at the top-right of the screen.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void versionlock$addVersionPickerButton(final CallbackInfo ci) {
        final class_481 self = (class_481)(Object) this;

        // The button sits 6px in from the right edge given by field_22789. For example, 400 - 56 -
        // 6 = 338.
        final int btnX = self.field_22789 - VERSIONLOCK_BUTTON_WIDTH - 6;
        // With a height of 16, the button spans y = 4 to 20. The label below is drawn at y = 7 to
        // sit inside that band.
        final int btnY = 4;

        class_4185 button = class_4185.method_46430(
                class_2561.method_43470("Version"),
                btn -> {
                    class_310 client = class_310.method_1551();
                    // This creative screen is passed to the picker.
                    client.method_1507(new VersionPickerScreen(self));
                }
        )
        .method_46434(btnX, btnY, VERSIONLOCK_BUTTON_WIDTH, VERSIONLOCK_BUTTON_HEIGHT)
        .method_46431();

        ((ScreenAccessor) self).versionlock$invokeAddDrawableChild(button);
    }

    // ── Inject: render the version indicator ─────────────────────────────────

    /**
     * Injects at the tail of {@code render} to draw the active version label
     * just left of the "Version" button.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void versionlock$renderVersionLabel(final class_332 context, final int mouseX,
                                     final int mouseY, final float delta,
                                     final CallbackInfo ci) {
        final FilterApplicationService svc = VersionLockMod.getFilterService();
        // Until the filter service exists, no label is drawn.
        if (svc == null) return;

        final class_481 self = (class_481)(Object) this;
        // The label width below depends on this renderer's font.
        final class_327 tr = class_310.method_1551().field_1772;

        // The translation key selects the variant; the target version is passed
        // as the argument in both cases.
        final class_5250 label = class_2561.method_43469(
                svc.isEnabled() ? "versionlock.ui.target_version" : "versionlock.ui.target_version_off",
                svc.getTargetVersion()
        );

        // The colour follows the enabled state separately from the text, so both must be kept in
        // step.
        final int color = svc.isEnabled() ? VERSIONLOCK_LABEL_COLOR_ON : VERSIONLOCK_LABEL_COLOR_OFF;

        final int labelY = 7;
        // The width is measured each frame because the label text changes with state and version.
        final int labelW = tr.method_27525(label);
        // Place label immediately left of the "Version" button
        final int labelX = self.field_22789 - VERSIONLOCK_BUTTON_WIDTH - 6 - labelW - 6;

        // The label never starts left of x = 8. For example, at field_22789 = 400 and a label
        // width of 80, labelX = 400 - 56 - 6 - 80 - 6 = 252. A label wider than the remaining
        // space is pinned at x = 8.
        final int clampedX = Math.max(8, labelX);

        context.method_27535(tr, label, clampedX, labelY, color);
    }
}
