/*
 * Tests the charge particles that appear while an item is in use and the sweep particle that
 * Main.sweep adds. Each test sets fields of EvdeToConfig, drives the shared client from TestGame
 * and reads the client's particle list. TestGame.reset restores default settings and a fresh
 * world, and setUp then puts class_1802.field_8802 in the player's main hand. The charge checks
 * are made only when world time reaches a multiple of 5, so those tests advance with
 * tickToInterval rather than by a fixed number of ticks.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.particle.SquareChargeParticle;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4003;
import net.minecraft.class_703;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChargeAndSweepTest {
    /**
     * The list is taken once per instance and stays current because TestGame.reset empties this
     * same list rather than replacing it.
     */
    private final List<class_703> particles = TestGame.CLIENT.field_1713.particles;

    @BeforeEach
    void setUp() {
        TestGame.reset();
        TestGame.player.mainHand = new class_1799(class_1802.field_8802);
    }

    /** Ticks until the world time is a multiple of 5, the interval of the default intensity 6. */
    private void tickToInterval() {
        // The do-while always ticks at least once, so a second call right after the first moves on
        // a full 5 ticks, e.g. from time 10 to 15, instead of returning at once.
        do TestGame.CLIENT.method_1574(); while (TestGame.world.method_8510() % 5 != 0);
    }

    @Test
    void usingAChargeableItemGathersSquaresEveryInterval() {
        TestGame.player.activeItem = new class_1799(class_1802.field_8547);
        EvdeToConfig.get().chargeCount = 3;
        tickToInterval();
        assertEquals(3, particles.size());
        class_703 square = particles.get(0);
        assertTrue(square instanceof SquareChargeParticle);
        float[] rgb = EvdeToConfig.get().chargeRgb();
        // Only the first three channels are compared, because alpha changes over the square's
        // life, as the samples below show.
        assertArrayEquals(new float[] {rgb[0], rgb[1], rgb[2]}, Arrays.copyOf(square.rgba(), 3));
        List<Float> alphas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TestGame.CLIENT.method_1574();
            alphas.add(square.rgba()[3]);
        }
        // Four ticks stay inside the interval, so no new batch appears and none of the first three
        // has gone.
        assertEquals(3, particles.size());
        tickToInterval();
        // Four ticks after a multiple of 5, the world is one tick short of the next, so
        // tickToInterval runs one tick and a second batch of three joins the first, which is still
        // alive.
        assertEquals(6, particles.stream().filter(p -> p instanceof SquareChargeParticle).count());
        for (int i = 0; i < 10; i++) {
            TestGame.CLIENT.method_1574();
            alphas.add(square.rgba()[3]);
        }
        int peak = alphas.indexOf(alphas.stream().max(Float::compare).orElseThrow());
        // The first square's alpha, sampled over 14 ticks, must rise to a later peak and fall
        // again by the last sample.
        assertTrue(peak > 0 && alphas.get(0) < alphas.get(peak) && alphas.get(peak) > alphas.get(alphas.size() - 1));
    }

    @Test
    void dustWhenTheSquareStyleIsOffAndNothingWhenNotUsingOrOff() {
        TestGame.player.activeItem = new class_1799(class_1802.field_8102);
        EvdeToConfig.get().chargeSquareStyle = false;
        EvdeToConfig.get().chargeColor = "#FF0080";
        EvdeToConfig.get().chargeSize = 1.0f;
        tickToInterval();
        assertEquals(2, particles.size());
        // "#FF0080" traces to red 1, green 0 and blue 128/255, with alpha 1.
        assertArrayEquals(new float[] {1, 0, 128 / 255f, 1}, particles.get(0).rgba(), 1e-6f);
        // A chargeSize of 1.0 comes out as a particle scale of 0.9.
        assertEquals(0.9f, particles.get(0).scale(), 1e-6f);

        // After this clear, the single isEmpty check below covers all three cases that follow, so
        // a particle from any of them fails the test.
        particles.clear();
        EvdeToConfig.get().chargeParticles = false;
        tickToInterval();
        EvdeToConfig.get().chargeParticles = true;
        TestGame.player.activeItem = class_1799.field_8037;
        tickToInterval();
        TestGame.player.activeItem = new class_1799(class_1802.field_8802);
        tickToInterval();
        assertTrue(particles.isEmpty());
    }

    /**
     * Each call runs method_6104 with class_1268.field_5808 before Main.sweep and returns the
     * newest particle, so successive calls in one test are successive sweeps.
     */
    private class_4003 sweep() {
        TestGame.player.method_6104(class_1268.field_5808);
        Main.sweep(TestGame.player);
        return (class_4003) particles.get(particles.size() - 1);
    }

    @Test
    void sweepTakesTheMaterialOrConfiguredColourOrStaysAsMade() {
        // By default the colour follows the main-hand item set in setUp.
        assertArrayEquals(new float[] {0.42f, 0.87f, 0.90f, 1}, sweep().rgba());
        EvdeToConfig.get().sweepByMaterial = false;
        float[] rgb = EvdeToConfig.get().sweepRgb();
        assertArrayEquals(new float[] {rgb[0], rgb[1], rgb[2], 1}, sweep().rgba());
        EvdeToConfig.get().recolorSweep = false;
        float[] made = sweep().rgba();
        // With recolorSweep off, the colour is only checked to be an equal-channel grey from 0.4
        // to 1.0.
        assertTrue(made[0] == made[1] && made[1] == made[2] && made[0] >= 0.4f && made[0] <= 1.0f);
    }

    @Test
    void alternateSweepsMirrorAndInvertReversesIt() {
        float[] first = sweep().uRange();
        float[] second = sweep().uRange();
        assertTrue(first[0] > first[1] && second[0] < second[1]);
        EvdeToConfig.get().sweepMirrorInvert = false;
        float[] third = sweep().uRange();
        float[] fourth = sweep().uRange();
        // The third sweep falls in the same place in the alternation as the first; with
        // sweepMirrorInvert off it comes out unreversed and the fourth comes out reversed.
        assertTrue(third[0] < third[1] && fourth[0] > fourth[1]);
    }

    @Test
    void sweepMovesByTheVerticalAndForwardOffsets() {
        TestGame.player.yaw = 90;
        EvdeToConfig.get().sweepOffsetY = 0.5f;
        EvdeToConfig.get().sweepOffsetForward = 2.0f;
        var pos = sweep().pos();
        // The expected x is 0.5 - 1 - 2 = -2.5: at yaw 90, one block plus the configured 2.0 go
        // along negative x, while z stays at 0.5.
        assertEquals(0.5 - 1 - 2, pos.field_1352, 1e-6);
        assertEquals(TestGame.player.method_23323(0.5) + 0.5, pos.field_1351, 1e-6);
        assertEquals(0.5, pos.field_1350, 1e-6);
    }
}
