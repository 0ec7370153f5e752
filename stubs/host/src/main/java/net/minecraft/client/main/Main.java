package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;

/**
 * Stand-in for Minecraft's client main class: starts the client and the mods, plays a short fixed
 * scene in place of the game and prints what the game would show.
 */
public final class Main {
    private Main() {}

    /** Creates the client, then runs every mod's {@code client} entrypoint, as Fabric Loader does. */
    public static class_310 launch() {
        class_310 client = new class_310();
        // Only the client entrypoints run here, whereas Fabric Loader runs the main entrypoints
        // before them.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    /**
     * Joins a client world with a stone floor at y 0, the local player standing at (0.5, 1, 0.5) facing
     * +Z, and draws the first frame there.
     */
    public static class_638 joinWorld(class_310 client) {
        class_638 world = new class_638();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.setSolid(x, 0, z);
        }
        client.field_1724 = new class_1657(world);
        client.field_1724.pos = new class_243(0.5, 1, 0.5);
        world.entities.add(client.field_1724);
        client.field_1687 = world;
        client.method_1523(0.0f);
        return world;
    }

    /** Adds a living entity at (x, 1, z) and sends its first health sync. */
    public static class_1309 spawnTarget(class_638 world, double x, double z) {
        class_1309 target = new class_1309(null, world);
        target.pos = new class_243(x, 1, z);
        world.entities.add(target);
        target.method_6033(target.method_6032());
        return target;
    }

    /** Spawns the sweep particle as the game does after a sweep attack: in front of the player, at half height. */
    public static void sweep(class_1657 player) {
        double dx = -Math.sin(Math.toRadians(player.method_36454()));
        double dz = Math.cos(Math.toRadians(player.method_36454()));
        // The game spawns this from the server world, which sends it on to clients, but here it
        // goes straight into the client world's particle manager. The zero first velocity reaches
        // class_645 as its scale, so its size is 1.0 - 0 * 0.5 = 1.0, and a player facing +Z (yaw
        // 0) puts it one block along +Z.
        player.method_37908().method_8406(class_2398.field_11227, player.method_23317() + dx, player.method_23323(0.5),
                player.method_23321() + dz, 0.0, 0.0, 0.0);
    }

    public static void main(String[] args) throws IOException {
        class_310 client = launch();
        class_638 world = joinWorld(client);
        class_1657 player = client.field_1724;
        class_1309 target = spawnTarget(world, 0.5, 4.5);
        target.armor = 10;

        System.out.println("== A critical hit with a diamond sword; the target's health drops from 20 to 14.5");
        player.mainHand = new class_1799(class_1802.field_8802);
        player.onGround = false;
        player.field_6017 = 0.5f;
        client.field_1761.method_2918(player, target);
        player.onGround = true;
        player.field_6017 = 0.0f;
        // class_636's attack call does nothing, so the health the server would sync after the hit
        // is set directly.
        target.method_6033(14.5f);
        play(client, 4);

        System.out.println("== The player draws a bow for 10 ticks");
        player.activeItem = new class_1799(class_1802.field_8102);
        for (int i = 0; i < 10; i++) client.method_1574();
        client.field_1713.particles.forEach(particle -> System.out.println("  particle " + particle));
        player.activeItem = class_1799.field_8037;
        for (int i = 0; i < 20; i++) client.method_1574();

        System.out.println("== Two sweeps with the diamond sword");
        for (int i = 0; i < 2; i++) {
            player.method_6104(class_1268.field_5808);
            sweep(player);
            System.out.println("  sweep " + client.field_1713.particles.get(client.field_1713.particles.size() - 1));
        }

        System.out.println("== Another hit, then the player leaves the world and comes back");
        player.onGround = false;
        player.field_6017 = 0.5f;
        client.field_1761.method_2918(player, target);
        target.method_6033(10.0f);
        play(client, 1);
        client.field_1687 = null;
        client.method_1574();
        client.field_1687 = world;
        play(client, 1);

        System.out.println("== Mod Menu opens each mod's config screen");
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            class_437 screen = api.getModConfigScreenFactory().create(null);
            if (screen == null) {
                System.out.println("  no config screen");
                continue;
            }
            List<class_332.Drawn> drawn = draw(screen);
            drawn.forEach(text -> System.out.println("  " + text.text()));
            for (String label : List.of("  Show Hit Sparks:", "[Save Changes]")) {
                class_332.Drawn line = drawn.stream().filter(text -> text.text().startsWith(label)).findFirst().orElseThrow();
                System.out.println("  click on \"" + line.text() + "\"");
                screen.method_25402(line.x() + 1, line.y() + 1, 0);
            }
            try (Stream<Path> files = Files.list(FabricLoader.getInstance().getConfigDir())) {
                for (Path file : files.toList()) System.out.println("  " + file + ":\n" + Files.readString(file));
            }
        }
    }

    private static void play(class_310 client, int ticks) {
        for (int tick = 1; tick <= ticks; tick++) {
            client.method_1574();
            client.method_1523(0.5f);
            List<float[]> vertices = client.frameConsumers.buffer.vertices;
            System.out.printf("  tick %d: %d spark quads%s%n", tick, vertices.size() / 4, vertices.isEmpty() ? ""
                    : String.format(", colour (%.2f, %.2f, %.2f)", vertices.get(0)[3], vertices.get(0)[4], vertices.get(0)[5]));
            client.frameHud.drawn.forEach(text -> System.out.println("    HUD " + text));
        }
    }

    private static List<class_332.Drawn> draw(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0f);
        return context.drawn;
    }
}
