/*
 * Tests how EvdeToConfig.load treats the file at TestGame.CONFIG when that file is partial,
 * unreadable or holds an explicit null. It also tests how parseColor and baseRgb fall back on
 * colours that don't parse. Each test writes the file before loading, because load reads whatever
 * is on disk.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.evdeto.config.DamageFont;
import net.evdeto.config.EvdeToConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @BeforeEach
    void setUp() {
        TestGame.reset();
    }

    @Test
    void missingFieldsKeepDefaultsAndTheFileIsCompleted() throws Exception {
        Files.writeString(TestGame.CONFIG, "{\"sparkCount\": 3, \"hitSparks\": false}");
        EvdeToConfig.load();
        assertEquals(3, EvdeToConfig.get().sparkCount);
        assertFalse(EvdeToConfig.get().hitSparks);
        assertEquals("#FFCE1D", EvdeToConfig.get().damageColor);
        // load writes the merged result back, so the file gains each field it lacked, here
        // damageColor at its default.
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"damageColor\": \"#FFCE1D\""));
    }

    @Test
    void unreadableFileGivesDefaultsAndIsRewritten() throws Exception {
        Files.writeString(TestGame.CONFIG, "{\"sparkCount\": 3, broken");
        EvdeToConfig.load();
        // A parse failure also drops the sparkCount written before the break, leaving the default
        // 8.
        assertEquals(8, EvdeToConfig.get().sparkCount);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"sparkCount\": 8"));
    }

    @Test
    void explicitNullFontReadsAsTheDefaultFont() throws Exception {
        Files.writeString(TestGame.CONFIG, "{\"damageFont\": null}");
        EvdeToConfig.load();
        assertNull(EvdeToConfig.get().damageFont);
        // The field itself stays null, and font() supplies DamageFont.TOONY in its place.
        assertEquals(DamageFont.TOONY, EvdeToConfig.get().font());
    }

    @Test
    void coloursFallBackWhenTheyDoNotParse() {
        // The leading # is optional, and every result shown carries 0xFF in its top byte,
        // fallbacks included.
        assertEquals(0xFF12AB34, EvdeToConfig.parseColor("#12AB34", 0));
        assertEquals(0xFF12AB34, EvdeToConfig.parseColor("12AB34", 0));
        assertEquals(0xFF654321, EvdeToConfig.parseColor("blue", 0x654321));
        assertEquals(0xFF654321, EvdeToConfig.parseColor(null, 0x654321));
        // Nine hex digits do not fit in 32 bits, so the fallback is used.
        assertEquals(0xFF654321, EvdeToConfig.parseColor("#1FFFFFFFF", 0x654321));
        EvdeToConfig.get().damageColor = "not a colour";
        // A bad damageColor gives white, not the default "#FFCE1D".
        assertArrayEquals(new float[] {1, 1, 1}, EvdeToConfig.get().baseRgb());
    }
}
