/*
 * Gives ModMenu a factory that builds a YACL config screen on top of the config adapter's handler,
 * with an enable toggle and a target-version text field. The toggle writes its value to the config
 * data and to the application service at once. The version field is applied later, and its text is
 * kept only if the service accepts it. Both option handlers, and the version list in the
 * description, reach the mod through the static getters on VersionLockMod, so the screen relies on
 * the state set up by onClientInit.
 */
package com.example.versionlock.infrastructure.config.yacl;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.StateManager;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import java.util.List;

import net.minecraft.class_2561;

// ModMenu integration: generates the YACL config screen from the adapter data
public final class VersionLockModMenuIntegration implements ModMenuApi {

    /**
     * The returned factory receives the screen that opened it, and generateScreen(parent) uses
     * that as the screen to return to.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // This lambda runs on every screen open, so the adapter and the version list are fetched
        // again each time.
        return parent -> {
            YaclConfigAdapter adapter = VersionLockMod.getConfigAdapter();
            // The list is captured when the screen is built and joined with ", " into the
            // target-version description, so versions added later appear only after the screen is
            // reopened.
            List<String> availableVersions = VersionLockMod.getFilterService().getAvailableVersions();

            // Defaults and mutable values both come from the ConfigClassHandler
            return YetAnotherConfigLib.create(adapter.getHandler(), (defaults, config, builder) ->
                    builder.title(class_2561.method_43471("versionlock.config.title"))
                            .category(ConfigCategory.createBuilder()
                                    .name(class_2561.method_43471("versionlock.config.category"))
                                    .tooltip(class_2561.method_43471("versionlock.config.category.tooltip"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43471("versionlock.config.enable_filter"))
                                            .description(OptionDescription.of(
                                                    class_2561.method_43471("versionlock.config.enable_filter.desc")))
                                            .stateManager(StateManager.createInstant(
                                                    defaults.enabled,
                                                    () -> config.enabled,
                                                    newVal -> {
                                                        // The config object is updated before the service,
                                                        // so the screen's getter shows the new value even
                                                        // when the service is still null.
                                                        config.enabled = newVal;
                                                        // Keep the application service in sync
                                                        FilterApplicationService svc = VersionLockMod.getFilterService();
                                                        // getFilterService returns null until onClientInit
                                                        // has run, so the toggle only updates the config
                                                        // data in that case.
                                                        if (svc != null) {
                                                            svc.setEnabled(newVal);
                                                        }
                                                    }
                                            ))
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<String>createBuilder()
                                            .name(class_2561.method_43471("versionlock.config.target_version"))
                                            .description(OptionDescription.of(
                                                    class_2561.method_43469("versionlock.config.target_version.desc",
                                                            String.join(", ", availableVersions))))
                                            .binding(
                                                    defaults.targetVersion,
                                                    () -> config.targetVersion,
                                                    newVal -> {
                                                        // Binding, unlike the instant toggle, runs when YACL
                                                        // applies pending changes. The text is stored only
                                                        // once the service accepts it.
                                                        // Keep the application service in sync; invalid input is ignored
                                                        try {
                                                            // If this call throws, for example for "1.x", the
                                                            // assignment below is skipped and
                                                            // config.targetVersion keeps its previous text, such
                                                            // as "1.17".
                                                            VersionLockMod.getFilterService().setTargetVersion(newVal);
                                                            config.targetVersion = newVal;
                                                        } catch (Exception ignored) {}
                                                    }
                                            )
                                            .controller(StringControllerBuilder::create)
                                            .build())
                                    .build())
            ).generateScreen(parent);
        };
    }
}
