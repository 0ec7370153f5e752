package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

/** Stand-in for YACL's IntegerSliderControllerBuilder: takes the slider's range and step, which the text screen does not use, and shows the value with String.valueOf unless formatted. */
public final class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private ValueFormatter<Integer> formatter;

    private IntegerSliderControllerBuilder() {
    }

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        return this;
    }

    public IntegerSliderControllerBuilder formatValue(ValueFormatter<Integer> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public class_2561 format(Integer value) {
        return formatter != null ? formatter.format(value) : class_2561.method_43470(String.valueOf(value));
    }
}
