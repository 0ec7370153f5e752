package net.minecraft;

/** Stand-in for Minecraft's Items: the items the code and the stand-in client use. */
public final class class_1802 {
    public static final class_1792 field_8102 = new class_1792("bow");
    public static final class_1792 field_8547 = new class_1792("trident");
    public static final class_1792 field_8802 = new class_1792("diamond_sword");
    public static final class_1792 field_8845 = new class_1792("golden_sword");
    public static final class_1792 field_8371 = new class_1792("iron_sword");
    public static final class_1792 field_22022 = new class_1792("netherite_sword");
    public static final class_1792 field_8475 = new class_1792("iron_axe");

    private class_1802() {}
}
