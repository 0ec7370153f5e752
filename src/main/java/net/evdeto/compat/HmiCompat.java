package net.evdeto.compat;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

/**
 * Optional Hold My Items integration. The swing counter is read through reflection against HMI's
 * {@code LivingEntityAccessor}, so HMI is not needed at build time. If holdmyitems isn't loaded, lookups return -1.
 */
public final class HmiCompat {
    private static final String ACCESSOR = "com.holdmylua.source.access.LivingEntityAccessor";
    private static final String METHOD = "hMI5_0$getSwingCount";

    private static boolean resolved;
    private static Class<?> accessorClass;
    private static Method swingCountMethod;

    private HmiCompat() {}

    public static boolean available() {
        resolve();
        return swingCountMethod != null;
    }

    /** Returns HMI's swing counter for {@code player}, or -1 if HMI isn't present or the call fails. */
    public static int swingCount(class_1657 player) {
        resolve();
        // Players not implementing the accessor get -1 without an invoke. Non-Integer results and
        // thrown exceptions also give -1.
        if (swingCountMethod == null || player == null || !accessorClass.isInstance(player)) return -1;
        try {
            Object result = swingCountMethod.invoke(player);
            return result instanceof Integer value ? value : -1;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return -1;
        }
    }

    private static void resolve() {
        if (resolved) return;
        // Set before the lookup, so a missing mod or a failed lookup is cached and never retried.
        resolved = true;
        if (!FabricLoader.getInstance().isModLoaded("holdmyitems")) return;
        try {
            accessorClass = Class.forName(ACCESSOR);
            swingCountMethod = accessorClass.getMethod(METHOD);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Both are cleared, so a class found without the method still reads as unavailable.
            accessorClass = null;
            swingCountMethod = null;
        }
    }
}
