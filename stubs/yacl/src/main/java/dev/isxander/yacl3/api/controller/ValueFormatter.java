package dev.isxander.yacl3.api.controller;

import net.minecraft.class_2561;

/** Stand-in for YACL's ValueFormatter: turns a value into the text a controller shows. */
@FunctionalInterface
public interface ValueFormatter<T> {
    class_2561 format(T value);
}
