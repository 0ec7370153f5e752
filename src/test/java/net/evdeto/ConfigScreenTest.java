/*
 * Checks the settings screen end to end. It takes the mod's modmenu entrypoint from FabricLoader,
 * builds the YACL screen from that entrypoint's factory, and checks the four categories, their
 * option counts and the labels. It then changes one option and shows that the new value reaches
 * EvdeToConfig and the file only when the screen saves.
 */
package net.evdeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.nio.file.Files;
import java.util.List;

import net.evdeto.config.EvdeToConfig;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    @Test
    @SuppressWarnings("unchecked")
    void modMenuOpensTheYaclScreenAndSavingWritesTheFile() throws Exception {
        TestGame.reset();
        List<ModMenuApi> apis = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);
        YACLScreen screen = (YACLScreen) apis.get(0).getModConfigScreenFactory().create(null);
        List<ConfigCategory> categories = screen.config().categories();
        assertEquals(List.of("Damage Numbers", "Charge Particles", "Hit Sparks", "Sweep Attack"),
                categories.stream().map(category -> category.name().getString()).toList());
        assertEquals(List.of(10, 6, 8, 7), categories.stream().map(category -> category.options().size()).toList());
        // No label may read as a key with the mod's combat_flair. prefix.
        assertTrue(categories.stream().flatMap(category -> category.options().stream())
                .noneMatch(option -> option.name().getString().startsWith("combat_flair.")));

        // Option 3 of the third category, Hit Sparks, is taken as sparkCount; the cast is
        // unchecked because options() holds mixed types.
        Option<Integer> sparkCount = (Option<Integer>) categories.get(2).options().get(3);
        sparkCount.requestSet(17);
        // requestSet only stages the value, and the config keeps the default 8 until save.
        assertEquals(8, EvdeToConfig.get().sparkCount);
        screen.save();
        assertEquals(17, EvdeToConfig.get().sparkCount);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"sparkCount\": 17"));
        assertFalse(Files.readString(TestGame.CONFIG).contains("\"sparkCount\": 8"));
    }
}
