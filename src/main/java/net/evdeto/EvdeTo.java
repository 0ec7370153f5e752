package net.evdeto;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.damage.DamageNumberManager;
import net.evdeto.damage.WorldProjection;
import net.evdeto.particle.ModParticles;
import net.evdeto.particle.SquareChargeParticle;
import net.evdeto.spark.SparkManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EvdeTo implements ClientModInitializer {
    public static final String MOD_ID = "combat_flair";
    public static final Logger LOGGER = LoggerFactory.getLogger("Combat Flair");

    public static final boolean DEBUG = false;

    private boolean loggedHud;
    private boolean loggedSparks;

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitializeClient() {
        // Loaded first: the particle setup and every callback registered below read
        // EvdeToConfig.get().
        EvdeToConfig.load();
        ModParticles.init();
        // Runs after ModParticles.init(), the same order ChargeEffect relies on when it spawns
        // CHARGE_SQUARE.
        ParticleFactoryRegistry.getInstance().register(ModParticles.CHARGE_SQUARE, SquareChargeParticle.Factory::new);

        final DamageNumberManager manager = DamageNumberManager.getInstance();
        final SparkManager sparks = SparkManager.getInstance();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While there is no world, both managers are emptied and the captured projection is
            // dropped, so nothing carries over. Ticking pauses while the game is paused.
            if (client.field_1687 == null) {
                manager.clear();
                sparks.clear();
                WorldProjection.invalidate();
            } else if (!client.method_1493()) {
                manager.tick();
                sparks.tick();
            }
        });

        // Hit sparks are drawn in the world pass, after translucent geometry.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            // Skips the frame when there is nothing to draw, or when the context gives no matrix
            // stack or consumer source.
            if (sparks.isEmpty()) return;
            class_4587 matrices = context.matrixStack();
            class_4597 consumers = context.consumers();
            if (matrices == null || consumers == null) return;
            float tickProgress = context.tickCounter().method_60637(false);
            sparks.render(matrices, consumers, context.camera(), tickProgress);
        });

        // Capture the 3D matrices each world-render so the HUD pass can project damage numbers.
        WorldRenderEvents.LAST.register(context -> WorldProjection.capture(
                context.positionMatrix(), context.projectionMatrix(), context.camera().method_19326()));

        // The HUD pass projects damage numbers with the matrices captured in the LAST callback
        // above.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) ->
                manager.renderHud(drawContext, tickCounter.method_60637(false)));
    }
}
