package com.holdmylua.source.mixin;

import com.holdmylua.source.access.LivingEntityAccessor;

import net.minecraft.class_1268;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for Hold My Items' living entity mixin: counts each hand swing and serves the count. */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements LivingEntityAccessor {
    @Unique
    private int swingCount;

    @Inject(method = "method_6104", at = @At("HEAD"))
    private void countSwing(class_1268 hand, CallbackInfo ci) {
        swingCount++;
    }

    @Override
    public int hMI5_0$getSwingCount() {
        return swingCount;
    }
}
