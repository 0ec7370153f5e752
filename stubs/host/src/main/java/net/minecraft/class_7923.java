package net.minecraft;

/** Stand-in for Minecraft's Registries: the particle type registry. */
public final class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();

    private class_7923() {}
}
