package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: adds the attack cooldown. */
public class class_1657 extends class_1309 {
    public float attackCooldown = 1.0f;

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public float method_7261(float baseTime) {
        return attackCooldown;
    }
}
