package com.example.versionlock.infrastructure.mixin;

import net.minecraft.class_1124;
import net.minecraft.class_481;
import net.minecraft.class_7225;
import net.minecraft.class_7699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker mixin to call the creative screen's {@code populateDisplay} and
 * {@code search()} from outside the class.
 */
@Mixin(class_481.class)
public interface CreativeInventoryScreenInvoker {

    /**
     * The invoker's name and parameter list must match the target method exactly, or the mixin
     * fails to apply.
     */
    @Invoker("populateDisplay")
    boolean versionlock$invokePopulateDisplay(
            class_1124 selectedTab,
            class_7699 enabledFeatures,
            boolean operatorTabEnabled,
            class_7225.class_7874 registryLookup
    );

    /**
     * Running search through this invoker also fires the RETURN hook in
     * CreativeInventorySearchMixin.
     */
    @Invoker("search")
    void versionlock$invokeSearch();
}
