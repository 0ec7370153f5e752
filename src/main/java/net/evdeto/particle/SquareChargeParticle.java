package net.evdeto.particle;

import net.evdeto.config.EvdeToConfig;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * A small full-bright square that drifts with its spawn velocity, slowing each tick, without gravity.
 * Size and color come from the config; alpha is re-timed off of age in {@link #method_3070}.
 */
public class SquareChargeParticle extends class_4003 {
    protected SquareChargeParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 spriteProvider) {
        super(world, x, y, z, dx, dy, dz);
        method_18140(spriteProvider);

        this.field_3852 = dx;
        this.field_3869 = dy;
        this.field_3850 = dz;

        this.field_28786 = 0.9f;
        this.field_3844 = 0.0f;
        // Lifetime is 8 plus a random offset. It must stay above zero because the alpha update
        // divides age by it.
        this.field_3847 = 8 + field_3840.method_43048(6);
        this.field_3841 = 0.0f;
        // The configured size is clamped to 0.1–4, so the square spans 0.014 to 0.56.
        float scale = class_3532.method_15363(EvdeToConfig.get().chargeSize, 0.1f, 4.0f);
        this.field_17867 = 0.14f * scale;
        float[] rgb = EvdeToConfig.get().chargeRgb();
        this.field_3861 = rgb[0];
        this.field_3842 = rgb[1];
        this.field_3859 = rgb[2];
    }

    /**
     * Alpha ramps 0->1 over the first third of the lifetime, then fades back to 0 over the rest.
     */
    @Override
    public void method_3070() {
        super.method_3070();
        float p = (float) this.field_3866 / this.field_3847;
        // Alpha peaks at p = 0.33. With lifetime 9, age 3 gives p ≈ 0.33 and alpha ≈ 1, and age 6
        // gives alpha ≈ 0.50. The clamp stops p above 1 from going negative.
        this.field_3841 = p < 0.33f ? (p / 0.33f) : (1.0f - (p - 0.33f) / 0.67f);
        this.field_3841 = class_3532.method_15363(this.field_3841, 0.0f, 1.0f);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    protected int method_3068(float tint) {
        return 0xf000f0; // full-bright
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new SquareChargeParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
