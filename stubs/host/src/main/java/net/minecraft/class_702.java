package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's ParticleManager: makes each particle through the factory registered for its
 * type, ticks the particles and drops dead ones. Dust is kept with its colour and scale.
 */
public final class class_702 {
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    public final List<class_703> particles = new ArrayList<>();

    public class_702() {
        register(class_2398.field_11227, new class_645.class_646(new class_4002(class_2960.method_60655("minecraft", "sweep_attack"))));
        register(class_2398.field_11212, (class_707<class_2390>) DustParticle::new);
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        factories.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public void addParticle(class_638 world, class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707<class_2394> factory = (class_707<class_2394>) factories.get(effect.method_10295());
        // A new particle joins the list at once, whereas the game's manager queues new particles
        // until its next tick.
        if (factory != null) particles.add(factory.method_3090(effect, world, x, y, z, vx, vy, vz));
    }

    public void tick() {
        particles.removeIf(particle -> {
            particle.method_3070();
            return !particle.method_3086();
        });
    }

    private static final class DustParticle extends class_703 {
        /**
         * The game's dust particle darkens the colour by a random factor, but this one keeps the
         * colour as given.
         */
        DustParticle(class_2390 dust, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
            super(world, x, y, z, vx, vy, vz);
            method_3084(dust.color().x(), dust.color().y(), dust.color().z());
            this.field_17867 = dust.scale();
        }
    }
}
