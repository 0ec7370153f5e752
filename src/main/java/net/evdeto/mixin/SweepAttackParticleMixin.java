package net.evdeto.mixin;

import net.evdeto.compat.HmiCompat;
import net.evdeto.config.EvdeToConfig;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_645;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Recolors the sweep-attack particle, either to the player's main-hand sword
 * material or to the configured color, and mirrors alternate sweeps using the
 * swing count reported by {@link HmiCompat}.
 */
@Mixin(class_645.class)
public abstract class SweepAttackParticleMixin extends class_4003 {
    /**
     * RGB multipliers in 0..1. These arrays are returned shared, so callers must not modify them.
     */
    private static final float[] DIAMOND = {0.42f, 0.87f, 0.90f};
    private static final float[] GOLD = {1.0f, 0.85f, 0.28f};
    private static final float[] IRON = {1.0f, 1.0f, 1.0f};
    private static final float[] NETHERITE = {0.55f, 0.50f, 0.60f};

    @Unique
    private boolean evdeto$mirrored;

    protected SweepAttackParticleMixin(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * At TAIL, these colors replace any set earlier in the constructor.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void evdeto$onCreate(class_638 world, double x, double y, double z,
                                      double scale, class_4002 spriteProvider, CallbackInfo ci) {
        var cfg = EvdeToConfig.get();
        class_1657 player = class_310.method_1551().field_1724;

        // Recolor by held sword material or the configured color.
        if (cfg.recolorSweep) {
            // Any stack matching none of the four items, including the no-player case, falls back
            // to IRON.
            float[] rgb = cfg.sweepByMaterial
                    ? materialColor(player != null ? player.method_6047() : class_1799.field_8037)
                    : cfg.sweepRgb();
            // Only the color is set here; no alpha is changed.
            this.method_3084(rgb[0], rgb[1], rgb[2]);
        }

        // Mirror alternate swings. A negative count means no swing data:
        // leave the particle unmirrored.
        if (cfg.sweepMirrorAlternate) {
            int swings = HmiCompat.swingCount(player);
            if (swings >= 0) {
                // An even count mirrors unless sweepMirrorInvert is set. Example: 4 swings mirrors
                // and 5 does not; with invert on it's the reverse. A negative count leaves the
                // default false.
                evdeto$mirrored = ((swings & 1) == 0) != cfg.sweepMirrorInvert;
            }
        }
    }

    // Swapping the horizontal texture bounds mirrors the sprite.
    @Override
    protected float method_18133() {
        // Both overrides must swap together; swapping only one would collapse the texture width.
        return evdeto$mirrored ? super.method_18134() : super.method_18133();
    }

    @Override
    protected float method_18134() {
        return evdeto$mirrored ? super.method_18133() : super.method_18134();
    }

    private static float[] materialColor(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8802)) return DIAMOND;
        if (stack.method_31574(class_1802.field_8845)) return GOLD;
        if (stack.method_31574(class_1802.field_8371)) return IRON;
        if (stack.method_31574(class_1802.field_22022)) return NETHERITE;
        return IRON;
    }
}
