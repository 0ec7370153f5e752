/*
 * Each call runs the charge effect for one living entity. It returns early unless charge particles
 * are enabled, the entity is using an item, and that item is one of two specific ones. It also
 * skips ticks that are off the configured interval. Otherwise it spawns a burst of particles
 * scattered around an anchor point, each drifting back toward it.
 */
package net.evdeto.charge;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.particle.ModParticles;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.joml.Vector3f;

/**
 * Spawns particles in front of an entity while it is using one of the two chargeable items.
 * Particle rate, count, size and style are taken from the config.
 */
public final class ChargeEffect {
    private ChargeEffect() {}

    public static void tick(class_1309 self) {
        EvdeToConfig config = EvdeToConfig.get();
        if (!config.chargeParticles || !self.method_6115()) return;

        class_1799 held = self.method_6030();
        if (!held.method_31574(class_1802.field_8102) && !held.method_31574(class_1802.field_8547)) return;

        class_1937 world = self.method_37908();
        // Intensity is clamped to 1..10 and inverted, so intensity 6 spawns every 5th world tick
        // and 10 spawns every tick.
        int interval = Math.max(1, 11 - class_3532.method_15340(config.chargeIntensity, 1, 10));
        if (world.method_8510() % interval != 0L) return;

        class_5819 random = self.method_59922();
        // The anchor is a position on the entity, pushed 0.7 times a direction vector, then
        // lowered 0.1.
        class_243 anchor = self.method_33571()
                .method_1019(self.method_5663().method_1021(0.7))
                .method_1031(0.0, -0.1, 0.0);

        float[] rgb = config.chargeRgb();
        Vector3f rgbVec = new Vector3f(rgb[0], rgb[1], rgb[2]);
        // For example, the default size 0.2 stays within 0.1..4 and becomes 0.18.
        float scale = 0.9f * class_3532.method_15363(config.chargeSize, 0.1f, 4.0f);
        int count = class_3532.method_15340(config.chargeCount, 1, 16);

        for (int i = 0; i < count; i++) {
            // Each component lies within ±0.35 of the anchor.
            class_243 offset = new class_243(random.method_43058() - 0.5, random.method_43058() - 0.5, random.method_43058() - 0.5).method_1021(0.7);
            class_243 pos = anchor.method_1019(offset);
            // Velocity is 20% of the vector back to the anchor, so the particles converge.
            class_243 toward = anchor.method_1020(pos).method_1021(0.2);
            if (config.chargeSquareStyle) {
                // The square style uses neither the configured color nor the scale computed above.
                world.method_8406(ModParticles.CHARGE_SQUARE, pos.field_1352, pos.field_1351, pos.field_1350, toward.field_1352, toward.field_1351, toward.field_1350);
            } else {
                world.method_8406(new class_2390(rgbVec, scale), pos.field_1352, pos.field_1351, pos.field_1350, toward.field_1352, toward.field_1351, toward.field_1350);
            }
        }
    }
}
