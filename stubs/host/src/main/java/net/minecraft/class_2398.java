package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes: the game's own types that the code and the client use. */
public final class class_2398 {
    public static final class_2396<class_2390> field_11212 =
            class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", "dust"), new class_2396<>());
    public static final class_2400 field_11227 =
            class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", "sweep_attack"), new class_2400());

    private class_2398() {}
}
