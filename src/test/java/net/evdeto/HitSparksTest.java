/*
 * Tests when an attack made through field_1761.method_2918 makes SparkManager produce sparks, and
 * how the sparks are drawn. setUp prepares what the first test calls a critical sword hit on an
 * armoured target: armour 8, class_1802.field_8371 in the main hand, and the player off the ground
 * with fall distance 0.4. The other tests then change one condition at a time.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.spark.SparkManager;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HitSparksTest {
    private final SparkManager sparks = SparkManager.getInstance();
    private class_1309 target;

    @BeforeEach
    void setUp() {
        TestGame.reset();
        target = Main.spawnTarget(TestGame.world, 0.5, 3.5);
        target.armor = 8;
        TestGame.player.mainHand = new class_1799(class_1802.field_8371);
        TestGame.player.onGround = false;
        TestGame.player.field_6017 = 0.4f;
    }

    private void attack(class_1297 entity) {
        TestGame.CLIENT.field_1761.method_2918(TestGame.player, entity);
    }

    @Test
    void criticalSwordHitOnArmoredTargetDrawsFadingStreaks() {
        EvdeToConfig.get().sparkCount = 5;
        attack(target);
        TestGame.play(1);
        List<float[]> vertices = TestGame.CLIENT.frameConsumers.buffer.vertices;
        // Five sparks give 5 × 2 × 4 = 40 vertices, eight per spark.
        assertEquals(5 * 2 * 4, vertices.size());
        for (float[] vertex : vertices) {
            // Floats 3 to 5 of each vertex hold its colour.
            assertArrayEquals(EvdeToConfig.get().sparkRgb(), Arrays.copyOfRange(vertex, 3, 6), 1e-6f);
        }
        TestGame.play(10);
        // Ten more plays outlast every spark, and the buffer is empty again.
        assertTrue(sparks.isEmpty());
        assertTrue(TestGame.CLIENT.frameConsumers.buffer.vertices.isEmpty());
    }

    @Test
    void rulesThatKeepAHitFromSparking() {
        EvdeToConfig.get().hitSparks = false;
        attack(target);
        EvdeToConfig.get().hitSparks = true;
        class_1297 notLiving = new class_1297(null, TestGame.world);
        notLiving.pos = new class_243(0.5, 1, 3.5);
        attack(notLiving);
        TestGame.player.onGround = true;
        attack(target);
        // None of these three hits sparks: the one with hitSparks off, the one on an entity that
        // is not a class_1309, and the one from the ground while sparkOnlyCrit is on.
        assertTrue(sparks.isEmpty());

        EvdeToConfig.get().sparkOnlyCrit = false;
        target.armor = 0;
        attack(target);
        // Even with sparkOnlyCrit off, an unarmoured target sparks only after it holds
        // class_1802.field_8475 in its off hand.
        assertTrue(sparks.isEmpty());
        target.offHand = new class_1799(class_1802.field_8475);
        attack(target);
        assertFalse(sparks.isEmpty());
    }

    @Test
    void sparkOnAnyHitLetsAPlainTargetSpark() {
        target.armor = 0;
        TestGame.player.mainHand = class_1799.field_8037;
        EvdeToConfig.get().sparkOnAnyHit = true;
        attack(target);
        // sparkOnAnyHit lets an unarmoured target spark when hit with class_1799.field_8037 in the
        // main hand.
        assertFalse(sparks.isEmpty());
    }
}
