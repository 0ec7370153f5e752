package net.minecraft;

/** Stand-in for Minecraft's VertexConsumerProvider: one recording vertex sink for the frame. */
public final class class_4597 {
    public final class_4588 buffer = new class_4588();

    public class_4588 getBuffer(class_1921 layer) {
        return buffer;
    }
}
