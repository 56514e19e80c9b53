/*
 * Exposes the static displayContext field to outside code through a static getter that Mixin
 * generates.
 */
package com.example.versionlock.infrastructure.mixin;

import net.minecraft.class_1761;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7706.class)
public interface ItemGroupsAccessor {

    @Accessor("displayContext")
    static class_1761.class_8128 versionlock$displayContext() {
        // Mixin replaces this body, so the error is thrown only if the accessor was never applied.
        throw new AssertionError();
    }
}
