package net.evdeto.particle;

import net.evdeto.EvdeTo;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public final class ModParticles {
    /**
     * Small glowing square used for charge effects, rendered by {@link SquareChargeParticle}.
     */
    public static final class_2400 CHARGE_SQUARE =
            class_2378.method_10230(class_7923.field_41180, EvdeTo.id("charge_square"), FabricParticleTypes.simple());

    private ModParticles() {}

    /**
     * An empty body is enough: the first call loads this class, which runs the static registration
     * exactly once.
     */
    public static void init() {
        // Touches the static fields to force registration.
    }
}
