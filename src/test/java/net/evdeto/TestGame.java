package net.evdeto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.evdeto.config.EvdeToConfig;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

/** Starts the client and the mod once, through the loader, and gives each test a fresh world with default settings. */
final class TestGame {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("combat_flair.json");
    static final class_310 CLIENT = launch();

    static class_638 world;
    static class_1657 player;

    private TestGame() {}

    /** Starts from no settings file, as on a first start. */
    private static class_310 launch() {
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Main.launch();
    }

    static void reset() {
        CLIENT.paused = false;
        CLIENT.field_1687 = null;
        CLIENT.method_1574();
        CLIENT.field_1713.particles.clear();
        CLIENT.field_1690.perspective = class_5498.field_26664;
        try {
            Files.writeString(CONFIG, "{}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        EvdeToConfig.load();
        world = Main.joinWorld(CLIENT);
        player = CLIENT.field_1724;
    }

    /** Client ticks, each followed by a frame. */
    static void play(int ticks) {
        for (int i = 0; i < ticks; i++) {
            CLIENT.method_1574();
            CLIENT.method_1523(0.0f);
        }
    }
}
