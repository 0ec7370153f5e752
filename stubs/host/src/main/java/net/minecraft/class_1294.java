package net.minecraft;

/** Stand-in for Minecraft's StatusEffects: the one effect the code asks about. */
public final class class_1294 {
    public static final class_1294 field_5919 = new class_1294();
}
