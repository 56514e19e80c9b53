// Stand-in for Mod Menu's ModMenuApi: a mod's `modmenu` entrypoint, which hands Mod Menu its settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

    ConfigScreenFactory<?> getModConfigScreenFactory();
}
