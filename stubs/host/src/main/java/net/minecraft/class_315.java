package net.minecraft;

/** Stand-in for Minecraft's GameOptions: the perspective. */
public final class class_315 {
    public class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }
}
