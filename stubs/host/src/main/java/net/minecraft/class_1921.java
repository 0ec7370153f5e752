package net.minecraft;

/** Stand-in for Minecraft's RenderLayer: the lightning layer the sparks use. */
public final class class_1921 {
    private static final class_1921 LIGHTNING = new class_1921();

    public static class_1921 method_23593() {
        return LIGHTNING;
    }
}
