package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter: the progress into the next tick. */
public final class class_9779 {
    private final float tickDelta;

    public class_9779(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
