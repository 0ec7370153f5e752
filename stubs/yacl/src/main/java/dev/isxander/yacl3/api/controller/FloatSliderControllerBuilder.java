package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

/** Stand-in for YACL's FloatSliderControllerBuilder: takes the slider's range and step, which the text screen does not use, and shows the value with String.valueOf unless formatted. */
public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private ValueFormatter<Float> formatter;

    private FloatSliderControllerBuilder() {
    }

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        return this;
    }

    public FloatSliderControllerBuilder formatValue(ValueFormatter<Float> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public class_2561 format(Float value) {
        return formatter != null ? formatter.format(value) : class_2561.method_43470(String.valueOf(value));
    }
}
