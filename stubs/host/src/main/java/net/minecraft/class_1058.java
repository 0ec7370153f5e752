package net.minecraft;

/** Stand-in for Minecraft's Sprite: a texture and its U range in the particle atlas. */
public record class_1058(class_2960 texture, float minU, float maxU) {
}
