package net.minecraft;

/** Stand-in for Minecraft's Particle: position, motion, age, colour, alpha and scale, ticked by class_702. */
public class class_703 {
    protected final class_5819 field_3840 = new class_5819();
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected float field_28786 = 0.98f;
    protected float field_3844;
    protected int field_3847;
    protected int field_3866;
    protected boolean field_3843;
    protected float field_3841 = 1.0f;
    protected float field_3861 = 1.0f;
    protected float field_3842 = 1.0f;
    protected float field_3859 = 1.0f;
    protected float field_17867 = 0.1f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3847 = (int) (4.0f / (field_3840.method_43058() * 0.9f + 0.1f));
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        // The game's particle adds random spread to this velocity and rescales it, but here the
        // velocity stays exactly as given.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    /** Ages the particle, killing it at its max age, else falls by gravity, moves and slows. */
    public void method_3070() {
        if (this.field_3866++ >= this.field_3847) {
            this.field_3843 = true;
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        // Moves with no block collision and no ground friction, unlike the game's particle.
        this.field_3874 += this.field_3852;
        this.field_3854 += this.field_3869;
        this.field_3871 += this.field_3850;
        this.field_3852 *= this.field_28786;
        this.field_3869 *= this.field_28786;
        this.field_3850 *= this.field_28786;
    }

    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    protected int method_3068(float tint) {
        // Always 0 here, whereas the game reads the light level at the particle's block.
        return 0;
    }

    public class_243 pos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    public float[] rgba() {
        return new float[] {field_3861, field_3842, field_3859, field_3841};
    }

    public float scale() {
        return field_17867;
    }

    @Override
    public String toString() {
        return String.format("%s at %s rgb (%.2f, %.2f, %.2f) alpha %.2f scale %.3f", getClass().getSimpleName(), pos(),
                field_3861, field_3842, field_3859, field_3841, field_17867);
    }
}
