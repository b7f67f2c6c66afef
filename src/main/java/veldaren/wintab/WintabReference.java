package veldaren.wintab;

import java.util.Objects;

/**
 * A reference, by key, to something that a window tab shows. Two references are equal when their
 * keys are.
 */
public class WintabReference<T> {
    private final T key;

    protected WintabReference(T key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && Objects.equals(key, ((WintabReference<?>) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }
}
