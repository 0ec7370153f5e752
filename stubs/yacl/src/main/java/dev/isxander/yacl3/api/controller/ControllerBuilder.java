package dev.isxander.yacl3.api.controller;

import net.minecraft.class_2561;

/** Stand-in for YACL's ControllerBuilder: the widget settings of an option, able to show a value as text. */
public interface ControllerBuilder<T> {
    class_2561 format(T value);
}
