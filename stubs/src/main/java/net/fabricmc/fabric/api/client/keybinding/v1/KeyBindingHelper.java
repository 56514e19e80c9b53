// Stand-in for Fabric API's KeyBindingHelper: adds a mod's key binding to those the game listens to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {

    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.REGISTERED.add(binding);
        return binding;
    }
}
