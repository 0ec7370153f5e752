package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

import net.minecraft.class_2561;

/** Stand-in for YACL's ColorControllerBuilder: a colour picker, shown as "#RRGGBB" or "#AARRGGBB" with alpha. */
public final class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    private ColorControllerBuilder() {
    }

    /**
     * Ignores the option, which YACL's builder keeps for the controller it builds.
     */
    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public class_2561 format(Color value) {
        int argb = value.getRGB();
        return class_2561.method_43470(allowAlpha ? String.format("#%08X", argb) : String.format("#%06X", argb & 0xFFFFFF));
    }
}
