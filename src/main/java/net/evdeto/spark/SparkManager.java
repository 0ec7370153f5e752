package net.evdeto.spark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * Owns the live spark set: spawns a burst at an impact point, ticks/removes sparks, and renders
 * them. Singleton.
 */
public final class SparkManager {
    private static final SparkManager INSTANCE = new SparkManager();

    /**
     * This is a plain ArrayList, so spawnBurst, tick, render and clear must all run on one thread.
     */
    private final List<Spark> sparks = new ArrayList<>();
    private final Random random = new Random();

    private SparkManager() {
    }

    public static SparkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Spawns {@code count} sparks at {@code origin}, each flying in a random direction biased toward
     * {@code attacker} and upward.
     */
    public void spawnBurst(class_243 origin, class_243 attacker, int count) {
        class_243 axis = attacker.method_1020(origin);
        // An attacker at the impact point gives a zero axis, which cannot be normalized, so +Z is
        // used instead.
        axis = axis.method_1027() > 1.0e-4 ? axis.method_1029() : new class_243(0.0, 0.0, 1.0);
        // A count of zero or less spawns nothing.
        for (int i = 0; i < count; i++) {
            class_243 jitter = new class_243(this.random.nextDouble() - 0.5, this.random.nextDouble() - 0.5,
                    this.random.nextDouble() - 0.5);
            // random scatter, pulled toward the attacker and lifted upward
            class_243 dir = jitter.method_1021(0.7).method_1019(axis.method_1021(0.5)).method_1031(0.0, 0.4, 0.0);
            if (dir.method_1027() < 1.0e-4) {
                dir = new class_243(0.0, 1.0, 0.0);
            }
            // Speed ranges over 0.25–0.6, and lifetime over 5–11 ticks.
            double speed = 0.25 + this.random.nextDouble() * 0.35;
            class_243 velocity = dir.method_1029().method_1021(speed);
            int maxAge = 5 + this.random.nextInt(7);
            this.sparks.add(new Spark(origin, velocity, maxAge));
        }
    }

    public boolean isEmpty() {
        return this.sparks.isEmpty();
    }

    public void tick() {
        Iterator<Spark> it = this.sparks.iterator();
        while (it.hasNext()) {
            Spark s = it.next();
            s.tick();
            if (s.isDead()) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop.
                it.remove();
            }
        }
    }

    public void clear() {
        this.sparks.clear();
    }

    public void render(class_4587 matrices, class_4597 consumers, class_4184 camera, float tickDelta) {
        for (Spark s : this.sparks) {
            s.render(matrices, consumers, camera, tickDelta);
        }
    }
}
