// Stand-in for Fabric API's FabricItemGroupEntries: the stacks a tab displays, open to change.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;

public final class FabricItemGroupEntries {

    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = displayStacks;
    }

    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }
}
