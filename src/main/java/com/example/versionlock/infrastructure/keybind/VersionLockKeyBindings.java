package com.example.versionlock.infrastructure.keybind;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.infrastructure.screen.VersionPickerScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Registers and manages all keybindings for the VersionLock mod.
 *
 * <ul>
 *   <li><b>Open Version Picker</b> (default: V) — opens {@link VersionPickerScreen}.</li>
 *   <li><b>Toggle Filter</b> (default: T) — turns the block filter on/off instantly.</li>
 * </ul>
 *
 * <p>The filter status label is rendered by the inventory screen mixins
 * (e.g. {@link com.example.versionlock.infrastructure.mixin.CreativeInventoryScreenMixin}),
 * so it only appears while an inventory screen is open.
 */
public final class VersionLockKeyBindings {

    /**
     * Both bindings below are grouped under this category.
     */
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655("versionlock", "keys"));

    /**
     * Open the version picker UI.
     */
    public static final class_304 OPEN_PICKER = KeyBindingHelper.registerKeyBinding(
            new class_304("key.versionlock.open_picker", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, CATEGORY)
    );

    /**
     * Toggle the block filter on/off without opening the picker.
     */
    public static final class_304 TOGGLE_FILTER = KeyBindingHelper.registerKeyBinding(
            new class_304("key.versionlock.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_T, CATEGORY)
    );

    /**
     * Calling this first initialises the class, and the static fields above then register both
     * bindings before the tick listener is added.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // ── Open Version Picker ───────────────────────────────────────────────
            while (OPEN_PICKER.method_1436()) {
                // The currently open screen, or null when none is open, is handed to the picker.
                client.method_1507(new VersionPickerScreen(client.field_1755));
            }

            // ── Toggle Filter ─────────────────────────────────────────────────────
            while (TOGGLE_FILTER.method_1436()) {
                final FilterApplicationService svc = VersionLockMod.getFilterService();
                // This return leaves the whole tick handler, so other queued toggle presses are
                // not processed this tick.
                if (svc == null) return;

                final boolean nowEnabled = !svc.isEnabled();
                // The new state is computed from the current one, so each queued press flips it
                // once. For example, two presses in one tick end where they started.
                svc.setEnabled(nowEnabled);

                // Show a brief action-bar notification
                if (client.field_1724 != null) {
                    // The version is read after toggling. It appears only in the enabled message.
                    final String version = svc.getTargetVersion();
                    client.field_1724.method_7353(
                            nowEnabled
                                    ? class_2561.method_43470("§aVersionLock enabled §7(≤ " + version + ")")
                                    : class_2561.method_43470("§cVersionLock disabled"),
                            true  // overlay (action bar)
                    );
                }
            }
        });
    }
}
