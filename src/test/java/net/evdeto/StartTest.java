/*
 * Checks that launching TestGame starts the client, registers charge_square and writes the config
 * file, which launch deleted first.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderRunsTheClientEntrypoint() {
        assertNotNull(TestGame.CLIENT);
        assertNotNull(class_7923.field_41180.method_10223(EvdeTo.id("charge_square")));
        assertTrue(Files.exists(TestGame.CONFIG));
    }
}
