package com.example.versionlock.infrastructure.mixin;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker mixin to expose the screen's addDrawableChild as callable from our code.
 *
 * <p>{@code addDrawableChild} is protected in the screen base class; Mixin generates a
 * public invoker so we can call it from other classes without needing a subclass.
 */
@Mixin(class_437.class)
public interface ScreenAccessor {

    /**
     * The generic bounds mirror the target method's signature. The passed widget must satisfy all
     * three types.
     */
    @Invoker("addDrawableChild")
    <T extends class_364
            & class_4068
            & class_6379>
    T versionlock$invokeAddDrawableChild(T child);
}
