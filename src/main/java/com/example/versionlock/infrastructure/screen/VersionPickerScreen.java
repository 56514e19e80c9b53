/*
 * Lays out one button per version from the filter service in a five-column grid, plus a filter
 * toggle and a back button in the bottom row. Picking a version sets it as the target, turns the
 * filter on and returns to the parent screen. The toggle and back buttons also return to the
 * parent. When the service is null the grid is empty and clicks change nothing. The render pass
 * draws a dim backdrop, the title and, while the filter is on, the active target.
 */
package com.example.versionlock.infrastructure.screen;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Fullscreen grid of targetable Minecraft versions.
 *
 * <p>Layout: 5-column grid, active version highlighted in green.
 * Bottom row: [Enable Filter / Disable Filter] and [Back].
 */
public final class VersionPickerScreen extends class_437 {

    private static final int COLS     = 5;
    private static final int BTN_W    = 76;
    private static final int BTN_H    = 20;
    private static final int GAP      = 3;

    private final class_437 parent;

    public VersionPickerScreen(class_437 parent) {
        super(class_2561.method_43471("versionlock.screen.select_version"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        FilterApplicationService service = VersionLockMod.getFilterService();
        List<String> versions = service != null ? service.getAvailableVersions() : List.of();

        // Five 76-wide buttons with 3-pixel gaps between them, but not after the last: 5*(76+3)-3
        // = 392 pixels, so startX centres the grid, for example (854-392)/2 = 231.
        int gridW = COLS * (BTN_W + GAP) - GAP;
        int startX = (this.field_22789 - gridW) / 2;
        int startY = 35; // below title at y=14

        for (int i = 0; i < versions.size(); i++) {
            String version = versions.get(i);
            // A version is marked only if it equals the target and the filter is enabled, so a
            // stored target with the filter off shows no marker.
            boolean active = service != null && version.equals(service.getTargetVersion())
                    && service.isEnabled();

            // Row-major placement: index 7 gives col 2 and row 1, so it sits at startX+158, 35+23
            // = 58.
            int col = i % COLS;
            int row = i / COLS;
            int bx = startX + col * (BTN_W + GAP);
            int by = startY + row * (BTN_H + GAP);

            class_2561 label = active ? class_2561.method_43470("§a▶ " + version) : class_2561.method_43470(version);

            // The service is looked up again at click time rather than reused from init, and each
            // lambda captures its own version string.
            this.method_37063(class_4185.method_46430(label, btn -> {
                FilterApplicationService svc = VersionLockMod.getFilterService();
                if (svc != null) {
                    svc.setTargetVersion(version);
                    svc.setEnabled(true);
                }
                // Navigation back happens even when the service is null, so the button never
                // leaves the user stuck.
                this.field_22787.method_1507(this.parent);
            }).method_46434(bx, by, BTN_W, BTN_H).method_46431());
        }

        // Bottom row: filter toggle and back
        int bottomY = this.field_22790 - 28;
        // The label is fixed at init from the current state; every click leaves the screen, so it
        // cannot go stale here.
        boolean filterOn = service != null && service.isEnabled();
        class_2561 toggleLabel = class_2561.method_43471(filterOn
                ? "versionlock.config.disable_filter"
                : "versionlock.config.enable_filter");
        // The two 150-wide buttons sit 10 pixels apart, centred on the screen: width/2-155 and
        // width/2+5.
        this.method_37063(class_4185.method_46430(toggleLabel, btn -> {
            FilterApplicationService svc = VersionLockMod.getFilterService();
            if (svc != null) svc.setEnabled(!svc.isEnabled());
            this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 / 2 - 155, bottomY, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.back"),
                btn -> this.field_22787.method_1507(this.parent))
                .method_46434(this.field_22789 / 2 + 5, bottomY, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The translucent fill is drawn before super so the buttons paint over it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0101010);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFF);

        // Subtitle: show currently active version
        FilterApplicationService service = VersionLockMod.getFilterService();
        if (service != null && service.isEnabled()) {
            String info = "§7Active: §e" + service.getTargetVersion();
            context.method_25300(this.field_22793, info, this.field_22789 / 2, 26, 0xFFFFFF);
        }
    }

    @Override
    public void method_25419() {
        // Closing returns to the parent.
        this.field_22787.method_1507(this.parent);
    }
}
