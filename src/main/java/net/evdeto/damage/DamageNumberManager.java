package net.evdeto.damage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Owns the live floating-number instances and forwards the per-tick and HUD
 * render callbacks.
 */
public final class DamageNumberManager {
    /**
     * The list isn't synchronized, so add, tick, clear and renderHud must all run on one thread.
     */
    private static final DamageNumberManager INSTANCE = new DamageNumberManager();

    private final List<DamageNumber> numbers = new ArrayList<>();
    private final Random random = new Random();

    private DamageNumberManager() {
    }

    public static DamageNumberManager getInstance() {
        return INSTANCE;
    }

    /** Spawn a new floating number at the given world position. */
    public void add(double x, double y, double z, float damage) {
        // A shared Random gives each number a different jitter.
        numbers.add(new DamageNumber(x, y, z, damage, random));
    }

    public boolean isEmpty() {
        return numbers.isEmpty();
    }

    public int size() {
        return numbers.size();
    }

    public void tick() {
        // Ticks and removes in one pass, so a number is dropped on the tick it reaches maxAge and
        // is never drawn after that.
        numbers.removeIf(n -> {
            n.tick();
            return n.isDead();
        });
    }

    public void clear() {
        numbers.clear();
    }

    /**
     * Draws every live number into the HUD overlay; {@link WorldProjection}
     * supplies the camera matrices captured at world render time.
     */
    public void renderHud(class_332 ctx, float tickDelta) {
        // Before the first capture, project would return null for every number, so the whole loop
        // is skipped.
        if (numbers.isEmpty() || !WorldProjection.isValid()) return;

        var client = class_310.method_1551();
        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();
        class_327 font = client.field_1772;
        for (DamageNumber n : numbers) {
            n.drawHud(ctx, font, tickDelta, scaledWidth, scaledHeight);
        }
    }
}
