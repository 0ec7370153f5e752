package net.minecraft;

/** Stand-in for Minecraft's Item, named for printing. */
public record class_1792(String name) {
}
