// Stand-in for YACL's StateManager: an option's value. An instant one applies each change at once; a
// binding's keeps the change pending until the screen is saved.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class StateManager<T> {

    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final boolean instant;
    private T pending;

    private StateManager(Supplier<T> getter, Consumer<T> setter, boolean instant) {
        this.getter = getter;
        this.setter = setter;
        this.instant = instant;
    }

    public static <T> StateManager<T> createInstant(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        return new StateManager<>(getter, setter, true);
    }

    static <T> StateManager<T> createSimple(Supplier<T> getter, Consumer<T> setter) {
        return new StateManager<>(getter, setter, false);
    }

    public T get() {
        return pending != null ? pending : getter.get();
    }

    public void set(T value) {
        if (instant) {
            setter.accept(value);
        } else {
            pending = value;
        }
    }

    void apply() {
        if (pending != null) setter.accept(pending);
        pending = null;
    }
}
