package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's TagKey, holding the tag's entries itself. */
public record class_6862<T>(Set<T> entries) {
}
