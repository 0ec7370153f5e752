package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

/** Stand-in for YACL's EnumControllerBuilder: cycles through an enum's constants, shown by name unless formatted. */
public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;
    private ValueFormatter<E> formatter;

    private EnumControllerBuilder() {
    }

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        // Ignores the option, which YACL keeps, and enumClass is stored but never read, so nothing
        // cycles.
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public EnumControllerBuilder<E> formatValue(ValueFormatter<E> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public class_2561 format(E value) {
        return formatter != null ? formatter.format(value) : class_2561.method_43470(value.name());
    }
}
