package net.minecraft;

/** Stand-in for Minecraft's SpriteBillboardParticle: a particle drawn with one sprite of its provider. */
public class class_4003 extends class_703 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    public void method_18140(class_4002 spriteProvider) {
        this.field_17886 = spriteProvider.method_18138(field_3840);
    }

    protected float method_18133() {
        return field_17886.minU();
    }

    protected float method_18134() {
        return field_17886.maxU();
    }

    /** The U range the sprite is drawn with, left edge first. */
    public float[] uRange() {
        return new float[] {method_18133(), method_18134()};
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" u %.3f..%.3f", method_18133(), method_18134());
    }
}
