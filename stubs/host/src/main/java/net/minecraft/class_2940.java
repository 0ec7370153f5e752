package net.minecraft;

/** Stand-in for Minecraft's TrackedData: the key of one synced entity value, equal by identity. */
public final class class_2940<T> {
}
