package net.minecraft;

/** Stand-in for Minecraft's SweepAttackParticle: a grey sprite that lives four ticks, with its factory. */
public class class_645 extends class_4003 {
    /**
     * Unlike the game's, it inherits class_703's tick and zero brightness, so it is never
     * full-bright and its sprite never changes with age.
     */
    class_645(class_638 world, double x, double y, double z, double scale, class_4002 spriteProvider) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        float shade = (float) (field_3840.method_43058() * 0.6 + 0.4);
        method_3084(shade, shade, shade);
        this.field_17867 = 1.0f - (float) scale * 0.5f;
        this.field_3847 = 4;
        method_18140(spriteProvider);
    }

    public static class class_646 implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public class_646(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new class_645(world, x, y, z, velocityX, spriteProvider);
        }
    }
}
