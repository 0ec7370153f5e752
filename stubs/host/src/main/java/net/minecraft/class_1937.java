package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Minecraft's World: its time, its solid blocks (for raycasts) and particles. */
public abstract class class_1937 {
    public long time;
    private final Set<List<Integer>> solidBlocks = new HashSet<>();

    public abstract boolean method_8608();

    public long method_8510() {
        return time;
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void setSolid(int x, int y, int z) {
        solidBlocks.add(List.of(x, y, z));
    }

    /** Walks the segment in 0.05-block steps; the first solid block met is the hit. */
    public class_239 method_17742(class_3959 context) {
        class_243 delta = context.to().method_1020(context.from());
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() / 0.05));
        for (int i = 0; i <= steps; i++) {
            class_243 p = context.from().method_1019(delta.method_1021((double) i / steps));
            if (solidBlocks.contains(List.of((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350)))) {
                return new class_239(class_239.class_240.field_1332);
            }
        }
        return new class_239(class_239.class_240.field_1333);
    }
}
