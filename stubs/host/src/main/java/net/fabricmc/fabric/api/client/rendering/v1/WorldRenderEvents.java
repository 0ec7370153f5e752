/*
 * Only two of Fabric API's world render events are declared here; the library also has others,
 * such as START and END.
 */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's WorldRenderEvents: after translucent geometry, and last in the world pass. */
public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT =
            new Event<>(listeners -> context -> listeners.forEach(listener -> listener.afterTranslucent(context)));
    public static final Event<Last> LAST =
            new Event<>(listeners -> context -> listeners.forEach(listener -> listener.onLast(context)));

    private WorldRenderEvents() {}

    @FunctionalInterface
    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }

    @FunctionalInterface
    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
