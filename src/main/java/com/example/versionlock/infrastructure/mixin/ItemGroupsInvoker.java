/*
 * Lets outside code call the target's static updateEntries method with a display context.
 */
package com.example.versionlock.infrastructure.mixin;

import net.minecraft.class_1761;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_7706.class)
public interface ItemGroupsInvoker {

    @Invoker("updateEntries")
    static void versionlock$invokeUpdateEntries(class_1761.class_8128 displayContext) {
        // Mixin replaces this body with the call to updateEntries, so the throw is reached only
        // without the mixin.
        throw new AssertionError();
    }
}
