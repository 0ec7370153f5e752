package net.evdeto.spark;

import net.evdeto.config.EvdeToConfig;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/**
 * A single short streak: a quad stretched along the velocity direction around its current position,
 * turned to face the viewer. The position drifts each tick, falling under gravity and slowing by drag.
 */
public final class Spark {
    private class_243 pos;
    private class_243 prevPos;
    private class_243 velocity;
    private final int maxAge;
    private int age;

    public Spark(class_243 pos, class_243 velocity, int maxAge) {
        this.pos = pos;
        this.prevPos = pos;
        this.velocity = velocity;
        this.maxAge = maxAge;
    }

    public void tick() {
        // The old position is kept so that render can interpolate by tickDelta between the last
        // two ticks.
        this.prevPos = this.pos;
        // Gravity is added before drag. A spark at rest therefore moves at -0.027 after one tick,
        // not -0.03.
        this.velocity = this.velocity.method_1031(0.0, -0.03, 0.0).method_1021(0.9);
        this.pos = this.pos.method_1019(this.velocity);
        this.age++;
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    /**
     * Renders the streak. Alpha fades over the spark's lifetime; color read from config.
     */
    public void render(class_4587 matrices, class_4597 consumers, class_4184 camera, float tickDelta) {
        float t = class_3532.method_15363((this.age + tickDelta) / this.maxAge, 0.0f, 1.0f);
        // For example, t = 0.5 gives alpha 0.75.
        float alpha = 1.0f - t * t; // slow initial fade, quickening toward the end
        if (alpha <= 0.02f) {
            return;
        }
        EvdeToConfig cfg = EvdeToConfig.get();
        float sizeScale = class_3532.method_15363(cfg.sparkSize, 0.2f, 4.0f);
        // multiplier on the streak's head extent
        float length = class_3532.method_15363(cfg.sparkLength, 0.5f, 8.0f);
        boolean trail = cfg.sparkTrail;

        class_243 camPos = camera.method_19326();
        class_243 cur = this.prevPos.method_35590(this.pos, tickDelta);
        class_243 from = cur.method_1020(camPos);

        double vlen = this.velocity.method_1033();
        // A near-zero velocity would divide by about zero, so the streak falls back to pointing
        // up.
        class_243 dir = vlen > 1e-4 ? this.velocity.method_1021(1.0 / vlen) : new class_243(0.0, 1.0, 0.0);
        class_243 toward = from.method_1027() > 1e-6 ? from.method_1029() : new class_243(0.0, 0.0, 1.0);
        // Side is perpendicular to both the motion and the view line, so the quad faces the
        // camera. It degenerates when the spark moves straight along the view line, hence the
        // fallback.
        class_243 side = dir.method_1036(toward);
        side = side.method_1027() > 1e-6 ? side.method_1029() : new class_243(1.0, 0.0, 0.0);
        // half-width of the streak
        side = side.method_1021(0.02 * sizeScale);

        double head = 0.1 * sizeScale * length;
        // With size 1, length 1, trail on and speed 0.3, head is 0.1 and tail is 0.1 + 0.1 + 0.9 =
        // 1.1.
        double tail = head + (trail ? 0.1 * sizeScale + vlen * 3.0 : 0.0);

        class_243 headUp = from.method_1019(dir.method_1021(head));
        class_243 tailDown = from.method_1020(dir.method_1021(tail));
        // With trail on, the tail edge is fully transparent, so the streak fades along its length.
        float aTail = trail ? 0.0f : alpha;

        float[] rgb = EvdeToConfig.get().sparkRgb();
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];

        // Vertices are camera-relative, because from already subtracts the camera position.
        Matrix4f m = matrices.method_23760().method_23761();
        class_4588 vc = consumers.getBuffer(class_1921.method_23593());
        // front quad
        vertex(vc, m, headUp.method_1019(side), r, g, b, alpha);
        vertex(vc, m, headUp.method_1020(side), r, g, b, alpha);
        vertex(vc, m, tailDown.method_1020(side), r, g, b, aTail);
        vertex(vc, m, tailDown.method_1019(side), r, g, b, aTail);
        // back quad (reversed winding so it survives back-face culling either way)
        vertex(vc, m, tailDown.method_1019(side), r, g, b, aTail);
        vertex(vc, m, tailDown.method_1020(side), r, g, b, aTail);
        vertex(vc, m, headUp.method_1020(side), r, g, b, alpha);
        vertex(vc, m, headUp.method_1019(side), r, g, b, alpha);
    }

    private static void vertex(class_4588 vc, Matrix4f m, class_243 p, float r, float g, float b, float a) {
        vc.method_22918(m, (float) p.field_1352, (float) p.field_1351, (float) p.field_1350).method_22915(r, g, b, a);
    }
}
