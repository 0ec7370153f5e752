/*
 * Shifts the coordinates given to the sweep-attack particle factory before it builds the particle.
 * X and z move along the local player's horizontal facing by sweepOffsetForward, and y rises by
 * sweepOffsetY. Each modifier reads the config when the factory is called, so changes apply to the
 * next sweep.
 */
package net.evdeto.mixin;

import net.evdeto.config.EvdeToConfig;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_645;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Offsets the sweep-attack particle along the player's facing direction by
 * {@code sweepOffsetForward}, and vertically by {@code sweepOffsetY}, by
 * adjusting the coordinates passed to the particle factory.
 */
@Mixin(class_645.class_646.class)
public class SweepAttackFactoryMixin {
    @Unique
    private static final String CREATE_PARTICLE =
            "createParticle(Lnet/minecraft/particle/SimpleParticleType;" +
            "Lnet/minecraft/client/world/ClientWorld;DDDDDD)Lnet/minecraft/client/particle/Particle;";

    /**
     * Ordinal 0 selects the first double argument, the x position; ordinals 1 and 2 below select y
     * and z.
     */
    @ModifyVariable(method = "method_3090(Lnet/minecraft/class_2400;Lnet/minecraft/class_638;DDDDDD)Lnet/minecraft/class_703;", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private double evdeto$offsetX(double x) {
        return x + EvdeToConfig.get().sweepOffsetForward * evdeto$facingX();
    }

    @ModifyVariable(method = "method_3090(Lnet/minecraft/class_2400;Lnet/minecraft/class_638;DDDDDD)Lnet/minecraft/class_703;", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private double evdeto$offsetY(double y) {
        return y + EvdeToConfig.get().sweepOffsetY;
    }

    @ModifyVariable(method = "method_3090(Lnet/minecraft/class_2400;Lnet/minecraft/class_638;DDDDDD)Lnet/minecraft/class_703;", at = @At("HEAD"), argsOnly = true, ordinal = 2)
    private double evdeto$offsetZ(double z) {
        return z + EvdeToConfig.get().sweepOffsetForward * evdeto$facingZ();
    }

    @Unique
    private static double evdeto$facingX() {
        class_1657 player = class_310.method_1551().field_1724;
        // Turns yaw into a horizontal unit vector with facingZ. Yaw 0 gives (0, 1), facing +z; yaw
        // 90 gives (-1, 0), so a forward offset of 0.5 moves x by -0.5. With no player the offset
        // is zero.
        return player == null ? 0 : -Math.sin(Math.toRadians(player.method_36454()));
    }

    @Unique
    private static double evdeto$facingZ() {
        class_1657 player = class_310.method_1551().field_1724;
        return player == null ? 0 : Math.cos(Math.toRadians(player.method_36454()));
    }
}
