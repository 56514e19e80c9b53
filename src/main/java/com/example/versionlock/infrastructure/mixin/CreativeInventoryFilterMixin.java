/*
 * Replaces the stack collection passed to the creative screen's refreshSelectedTab with a filtered
 * copy before the method body runs, so the tab lists only the items BlockFilterHelper keeps.
 */
package com.example.versionlock.infrastructure.mixin;

import com.example.versionlock.VersionLockMod;
import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.infrastructure.inventory.BlockFilterHelper;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.class_1799;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Hooks the creative screen's {@code refreshSelectedTab} so the creative list
 * matches VersionLock filters.
 */
@Mixin(class_481.class)
public abstract class CreativeInventoryFilterMixin {

    @ModifyVariable(method = "refreshSelectedTab", at = @At("HEAD"), argsOnly = true)
    private Collection<class_1799> versionlock$applyVersionFilter(final Collection<class_1799> stacks) {
        final FilterApplicationService svc = VersionLockMod.getFilterService();
        // Returning the argument untouched keeps the vanilla list when there is no service yet or
        // the filter is switched off.
        if (svc == null || !svc.isEnabled()) return stacks;

        // Collects into a new list rather than removing in place, so the caller's collection is
        // left unchanged.
        return stacks.stream()
                .filter(stack -> BlockFilterHelper.shouldShowItem(stack.method_7909()))
                .collect(Collectors.toList());
    }
}
