package veldaren.wintab;

import java.util.Objects;

/**
 * An item of a window tab list that holds a value of a given type; it shows as its value.
 */
public class TypedItem<T> {
    private final T value;

    public TypedItem(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedItem && Objects.equals(value, ((TypedItem<?>) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
