package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's Option: a named value bound to a getter and setter. Edits go to a pending
 * value, which reaches the setter only through applyValue.
 */
public final class Option<T> {
    private final class_2561 name;
    private final OptionDescription description;
    private final T defaultValue;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;
    private T pendingValue;

    private Option(Builder<T> b) {
        this.name = b.name;
        this.description = b.description;
        this.defaultValue = b.defaultValue;
        this.getter = b.getter;
        this.setter = b.setter;
        this.pendingValue = getter.get();
        this.controller = b.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public OptionDescription description() {
        return description;
    }

    public T defaultValue() {
        return defaultValue;
    }

    public ControllerBuilder<T> controller() {
        return controller;
    }

    public T pendingValue() {
        return pendingValue;
    }

    public void requestSet(T value) {
        // Accepts null and notifies nothing, unlike YACL's, which rejects a null value.
        pendingValue = value;
    }

    public void applyValue() {
        // Calls the setter even when nothing changed, whereas YACL applies only a value that
        // differs from the bound one.
        setter.accept(pendingValue);
    }

    public static final class Builder<T> {
        private class_2561 name;
        private OptionDescription description;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        private Builder() {
        }

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /**
         * A null name is accepted here, whereas YACL's build requires one.
         */
        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
