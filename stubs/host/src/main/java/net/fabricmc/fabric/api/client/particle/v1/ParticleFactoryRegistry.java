package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_310;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

/**
 * Stand-in for Fabric API's ParticleFactoryRegistry: gives a mod's particle type its factory in the
 * client's particle manager, with the sprites its particle definition lists.
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private ParticleFactoryRegistry() {}

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        class_4002 sprites = new class_4002(class_7923.field_41180.method_10221(type));
        class_310.method_1551().field_1713.register(type, factory.create(sprites));
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
