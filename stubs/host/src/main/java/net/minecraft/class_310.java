package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.joml.Matrix4f;

/**
 * Stand-in for Minecraft's MinecraftClient: the world, the local player, camera, options, particles,
 * and the client tick and frame that fire Fabric API's events.
 */
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_1657 field_1724;
    public final class_757 field_1773 = new class_757();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_702 field_1713 = new class_702();
    public final class_636 field_1761 = new class_636();
    private final class_1041 window = new class_1041();
    public boolean paused;
    /** What the last frame drew: the world pass's vertices and the HUD's texts. */
    public class_4597 frameConsumers;
    public class_332 frameHud;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1493() {
        return paused;
    }

    /** One client tick: unless paused, the world's time, entities and particles advance; then END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1687 != null && !paused) {
            field_1687.time++;
            field_1687.tickEntities();
            field_1713.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame with a world: the world pass seen from the camera (AFTER_TRANSLUCENT, then LAST), then the HUD. */
    public void method_1523(float tickDelta) {
        frameConsumers = new class_4597();
        frameHud = new class_332();
        if (field_1687 == null) return;
        class_4184 camera = field_1773.method_19418();
        camera.update(field_1724, field_1690.method_31044());
        Matrix4f position = new Matrix4f().rotateX((float) Math.toRadians(camera.pitch))
                .rotateY((float) Math.toRadians(camera.yaw + 180.0f));
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(camera.fov),
                window.width / (float) window.height, 0.05f, 256.0f);
        class_9779 tickCounter = new class_9779(tickDelta);
        WorldRenderContext context = new WorldRenderContext(new class_4587(), frameConsumers, tickCounter, camera, position, projection);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
        WorldRenderEvents.LAST.invoker().onLast(context);
        HudRenderCallback.EVENT.invoker().onHudRender(frameHud, tickCounter);
    }
}
