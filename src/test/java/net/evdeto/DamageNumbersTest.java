/*
 * Tests the damage numbers that DamageNumberManager creates when an entity's health drops and that
 * it draws on the HUD. The target comes from Main.spawnTarget, and TestGame.play runs ticks and
 * frames. HUD checks read the text recorded in frameHud.drawn, while the manager's own list shows
 * numbers that exist even when nothing is drawn. The last test also checks SparkManager and
 * WorldProjection, because leaving the world clears all three.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.damage.DamageNumberManager;
import net.evdeto.damage.WorldProjection;
import net.evdeto.spark.SparkManager;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_5498;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DamageNumbersTest {
    private final DamageNumberManager numbers = DamageNumberManager.getInstance();
    private class_1309 target;

    @BeforeEach
    void setUp() {
        TestGame.reset();
        target = Main.spawnTarget(TestGame.world, 0.5, 4.5);
    }

    private List<class_332.Drawn> hud() {
        return TestGame.CLIENT.frameHud.drawn;
    }

    @Test
    void healthDropShowsItsNumberAtTheTargetUntilItsLifetimeEnds() {
        target.method_6033(14.5f);
        TestGame.play(3);
        assertEquals(1, hud().size());
        class_332.Drawn number = hud().get(0);
        // Setting health to 14.5 shows "5.5", so the previous health was 20.
        assertEquals("5.5", number.text());
        assertEquals(EvdeTo.id("damage_toony"), number.font());
        float t = 5.5f / 20f;
        int green = (int) ((0xCE + t * (0x33 - 0xCE)) / 255f * 255f);
        int blue = (int) ((0x1D + t * (0x33 - 0x1D)) / 255f * 255f);
        // At t = 5.5/20 = 0.275, green is 206 + 0.275 × (51 − 206) = 163.375, truncated to 163,
        // and blue is 29 + 0.275 × 22 = 35.05, truncated to 35; red stays 0xFF.
        assertEquals(0xFF0000 | green << 8 | blue, number.color() & 0xFFFFFF);
        float[] anchor = WorldProjection.project(target.method_23317(), target.method_23323(1.0) + 0.6, target.method_23321(), 427, 240);
        // "5.5" has three characters, so adding 1.5 × scale × 6 to the left edge should land
        // within 25 pixels of the projected anchor on a 427 × 240 screen.
        assertEquals(anchor[0], number.x() + 1.5f * number.scale() * 6, 25);
        assertEquals(anchor[1], number.y(), 25);

        TestGame.play(17);
        // After 20 played ticks in all, the number has expired and nothing is drawn.
        assertTrue(numbers.isEmpty());
        assertTrue(hud().isEmpty());
    }

    @Test
    void firstSyncHealsTinyDropsAndTheSwitchShowNothing() {
        target.method_6033(20.0f);
        target.method_6033(19.96f);
        target.method_6033(20.0f);
        // The first value only records the level, a 0.04 drop shows nothing, and a heal adds
        // nothing.
        assertTrue(numbers.isEmpty());
        EvdeToConfig.get().damageNumbers = false;
        target.method_6033(10.0f);
        assertTrue(numbers.isEmpty());
        EvdeToConfig.get().damageNumbers = true;
        target.method_6033(9.0f);
        // The switch is read when health changes, so the drop made while it was off is lost for
        // good.
        assertEquals(1, numbers.size());
    }

    @Test
    void ownNumberInFirstPersonOnlyWithShowForSelf() {
        Main.spawnTarget(TestGame.world, 0, 0);
        TestGame.player.method_6033(20.0f);
        EvdeToConfig.get().showForSelf = false;
        TestGame.player.method_6033(15.0f);
        assertTrue(numbers.isEmpty());
        TestGame.CLIENT.field_1690.perspective = class_5498.field_26665;
        // With showForSelf off, the player's own drop is hidden under field_26664, the perspective
        // that reset sets, but shown under field_26665.
        TestGame.player.method_6033(10.0f);
        assertEquals(1, numbers.size());
        TestGame.CLIENT.field_1690.perspective = class_5498.field_26664;
        EvdeToConfig.get().showForSelf = true;
        TestGame.player.method_6033(5.0f);
        assertEquals(2, numbers.size());
    }

    @Test
    void wallHidesTheNumberUnlessDamageThroughWalls() {
        for (int x = -2; x <= 2; x++) {
            for (int y = 1; y <= 6; y++) TestGame.world.setSolid(x, y, 2);
        }
        target.method_6033(14.5f);
        TestGame.play(3);
        assertEquals(1, numbers.size());
        assertTrue(hud().isEmpty());
        EvdeToConfig.get().damageThroughWalls = true;
        TestGame.play(1);
        // damageThroughWalls is read at draw time, so one more play draws the number that already
        // exists.
        assertEquals(1, hud().size());
    }

    @Test
    void leavingTheWorldClearsEverythingAndPausingStopsTicking() {
        target.method_6033(14.5f);
        TestGame.player.onGround = false;
        TestGame.player.field_6017 = 1.0f;
        TestGame.player.mainHand = new class_1799(class_1802.field_8802);
        target.armor = 5;
        TestGame.CLIENT.field_1761.method_2918(TestGame.player, target);
        TestGame.CLIENT.paused = true;
        // Forty plays would outlast both lifetimes, yet the number and the sparks remain, so
        // pausing stops them from ageing.
        TestGame.play(40);
        assertEquals(1, numbers.size());
        assertFalse(SparkManager.getInstance().isEmpty());

        TestGame.CLIENT.field_1687 = null;
        // Clearing field_1687 and ticking once empties both managers and invalidates the
        // projection; TestGame.reset uses the same step.
        TestGame.CLIENT.method_1574();
        assertTrue(numbers.isEmpty());
        assertTrue(SparkManager.getInstance().isEmpty());
        assertFalse(WorldProjection.isValid());
    }
}
