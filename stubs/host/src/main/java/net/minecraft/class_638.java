package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ClientWorld: its entities, and particles handed to the client's particle manager. */
public class class_638 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    @Override
    public boolean method_8608() {
        return true;
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_310.method_1551().field_1713.addParticle(this, effect, x, y, z, vx, vy, vz);
    }

    public void tickEntities() {
        entities.forEach(class_1297::method_5773);
    }
}
