package net.minecraft;

/** Stand-in for Minecraft's Window: 854 x 480 pixels at GUI scale 2. */
public final class class_1041 {
    public final int width = 854;
    public final int height = 480;
    public final int scale = 2;

    public int method_4486() {
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
