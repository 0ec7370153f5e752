package net.evdeto.damage;

import java.util.Random;

import net.evdeto.config.EvdeToConfig;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

/**
 * A single floating damage number: a flat number born at the point of impact,
 * rising upward with an overshooting pop, then fading and shrinking away.
 * <p>
 * Rendered as a HUD overlay projected from its world position (see
 * {@link WorldProjection}) rather than in world space.
 */
public final class DamageNumber {
    private static final double RISE_HEIGHT = 0.5;
    private static final float GROW_FRACTION = 0.22f;

    /** Reference distance: numbers this far from the camera draw at native size. */
    private static final float DIST_REF = 12f;
    private static final float MIN_DIST_SCALE = 0.45f;
    private static final float MAX_DIST_SCALE = 2.2f;

    /** Native text scale before the user multiplier and distance scaling. */
    private static final float HUD_BASE_SCALE = 1.35f;

    private final double x;
    private final double y;
    private final double z;
    private final String text;
    private final float red;
    private final float green;
    private final float blue;
    private final int maxAge;

    private int age;
    private boolean occluded;

    /**
     * Position and color are fixed here at spawn, so later config changes only affect new numbers.
     * Only the drawn height changes over the number's life.
     */
    public DamageNumber(double x, double y, double z, float damage, Random rng) {
        var cfg = EvdeToConfig.get();
        // Tiny horizontal jitter keeps overlapping numbers from stacking into
        // one unreadable blob.
        this.x = x + (rng.nextDouble() - 0.5) * 0.6;
        this.y = y;
        this.z = z + (rng.nextDouble() - 0.5) * 0.6;
        this.text = format(damage);
        // The 4-tick floor keeps maxAge above zero, so the life-progress division in drawHud never
        // divides by zero.
        this.maxAge = Math.max(4, cfg.lifetimeTicks);

        float[] base = cfg.baseRgb();
        if (cfg.emphasizeStrongHits) {
            // The 0.5 floor on the threshold keeps a zero or negative setting from dividing by
            // zero. Example: 6 damage with strongHitDamage 12 gives t = 0.5, a half blend toward
            // the strong color.
            float t = class_3532.method_15363(damage / Math.max(0.5f, cfg.strongHitDamage), 0f, 1f);
            float[] strong = cfg.strongRgb();
            this.red = class_3532.method_16439(t, base[0], strong[0]);
            this.green = class_3532.method_16439(t, base[1], strong[1]);
            this.blue = class_3532.method_16439(t, base[2], strong[2]);
        } else {
            this.red = base[0];
            this.green = base[1];
            this.blue = base[2];
        }
    }

    public void tick() {
        age++;
        // Occlusion is rechecked every tick, so visibility can lag the camera by up to one tick.
        updateOcclusion();
    }

    /** Casts a cheap client-side line of sight from the camera to the number. */
    private void updateOcclusion() {
        if (EvdeToConfig.get().damageThroughWalls) {
            occluded = false;
            return;
        }
        var client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            occluded = false;
            return;
        }
        var camPos = client.field_1773.method_19418().method_19326();
        // The ray targets the spawn height plus 0.25, not the risen draw height, so the rise never
        // changes occlusion.
        var target = new class_243(x, y + 0.25, z);
        var hit = client.field_1687.method_17742(new class_3959(
                camPos, target,
                class_3959.class_3960.field_17558,    // block collision shape
                class_3959.class_242.field_1348,
                client.field_1724));
        // Only a block hit hides the number; any other result leaves it visible.
        occluded = hit.method_17783() == class_239.class_240.field_1332;
    }

    public boolean isDead() {
        // With lifetime 20, the number dies on its 20th tick.
        return age >= maxAge;
    }

    /**
     * Draws this number into the HUD projected to its world position. Does
     * nothing when behind the camera, off-screen, or occluded.
     */
    public void drawHud(class_332 ctx, class_327 font, float tickDelta,
                        int scaledWidth, int scaledHeight) {
        if (occluded) return;

        // Life progress (0 = born, 1 = gone). tickDelta smooths between ticks.
        float t = class_3532.method_15363((age + tickDelta) / maxAge, 0f, 1f);

        // Quick fade-in, long fade-out.
        float alpha = alphaEnvelope(t);
        int alphaByte = (int) (alpha * 255f);
        // Below 8 of 255 the text is nearly invisible, so projection and drawing are skipped.
        if (alphaByte < 8) return;

        float pop = scaleEnvelope(t);
        if (pop <= 0.01f) return;

        // Float upward with a fast launch that eases to a stop.
        double renderY = y + RISE_HEIGHT * easeOutCubic(t);

        float[] screen = WorldProjection.project(x, renderY, z, scaledWidth, scaledHeight);
        if (screen == null) return;
        // The 100-pixel margin still draws a label whose anchor is just off-screen but whose text
        // reaches into view.
        if (screen[0] < -100 || screen[0] > scaledWidth + 100
                || screen[1] < -100 || screen[1] > scaledHeight + 100) {
            return;
        }

        // Distance scaling: far numbers shrink, near ones grow — like real text.
        double dist = WorldProjection.cameraPos().method_1022(new class_243(x, renderY, z));
        // Distances under 0.5 count as 0.5, which avoids dividing by zero. Example: 6 blocks gives
        // 12/6 = 2.0, and 48 blocks gives 0.25, which is raised to MIN_DIST_SCALE 0.45.
        float distScale = class_3532.method_15363(
                (float) (DIST_REF / Math.max(dist, 0.5)), MIN_DIST_SCALE, MAX_DIST_SCALE);
        float scale = HUD_BASE_SCALE
                * Math.max(0.1f, EvdeToConfig.get().sizeMultiplier)
                * distScale * pop;

        // Packed as ARGB with alpha in the top byte. Each channel must stay within 0..1 to fit its
        // byte.
        int color = (alphaByte << 24)
                | ((int) (red * 255f) << 16)
                | ((int) (green * 255f) << 8)
                | (int) (blue * 255f);

        class_2960 fontId = EvdeToConfig.get().font().fontId();
        class_2561 label = fontId == null
                ? class_2561.method_43470(text)
                : class_2561.method_43470(text).method_27694(style -> style.method_27704(fontId));

        var matrices = ctx.method_51448();
        // Every push needs its matching pop below, or the scale leaks into later HUD drawing.
        matrices.method_22903();
        matrices.method_22904(screen[0], screen[1], 0);
        matrices.method_22905(scale, scale, 1f);

        int width = font.method_27525(label);
        // shadow = true: draws a drop shadow behind the number.
        ctx.method_51439(font, label, -width / 2, -4, color, true);

        matrices.method_22909();
    }

    /** Quick snap-in with a slight overshoot, then shrinks away. */
    private static float scaleEnvelope(float t) {
        if (t < GROW_FRACTION) {
            return easeOutBack(t / GROW_FRACTION);
        }
        // The grow phase ends at exactly 1 (easeOutBack(1) = 1), so shrinking starts without a
        // jump. Example: t = 0.61 gives s = 0.5 and a scale of 1 - 0.125 = 0.875.
        float s = (t - GROW_FRACTION) / (1f - GROW_FRACTION);
        return 1f - easeInCubic(s);
    }

    private static float alphaEnvelope(float t) {
        float fadeIn = 0.1f;
        float fadeOutStart = 0.65f;
        float a = 1f;
        if (t < fadeIn) a = t / fadeIn;
        // Example: t = 0.825 is halfway through the fade-out, giving alpha = 1 - 0.25 = 0.75.
        if (t > fadeOutStart) a *= 1f - easeInQuad((t - fadeOutStart) / (1f - fadeOutStart));
        return class_3532.method_15363(a, 0f, 1f);
    }

    /** Overshoots past 1.0 then settles, giving the number its "pop". */
    private static float easeOutBack(float x) {
        float c1 = 1.70158f;
        float c3 = c1 + 1f;
        float p = x - 1f;
        // Returns 0 at x = 0 and 1 at x = 1, rising above 1 in between. Example: x = 0.6 gives
        // about 1.10.
        return 1f + c3 * p * p * p + c1 * p * p;
    }

    private static float easeInCubic(float x) {
        return x * x * x;
    }

    private static float easeOutCubic(float x) {
        float p = 1f - x;
        return 1f - p * p * p;
    }

    private static float easeInQuad(float x) {
        return x * x;
    }

    /** Formats to one decimal place, dropping a trailing ".0" for whole numbers. */
    private static String format(float damage) {
        // Example: 7.25 → 72.5 → 73 → "7.3"; 4.0 → "4".
        double rounded = Math.round(damage * 10.0) / 10.0;
        if (rounded == Math.floor(rounded)) {
            return Integer.toString((int) rounded);
        }
        return Double.toString(rounded);
    }
}
