package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

/** Stand-in for YACL's FloatSliderControllerBuilder: a slider over a range in steps, shown with String.valueOf unless formatted. */
public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;
    private ValueFormatter<Float> formatter;

    private FloatSliderControllerBuilder() {
    }

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = step;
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
