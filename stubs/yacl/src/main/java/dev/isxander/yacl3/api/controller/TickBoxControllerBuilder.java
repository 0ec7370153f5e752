package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

/** Stand-in for YACL's TickBoxControllerBuilder: a check box, shown as "True" or "False". */
public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    private TickBoxControllerBuilder() {
    }

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public class_2561 format(Boolean value) {
        return class_2561.method_43470(value ? "True" : "False");
    }
}
