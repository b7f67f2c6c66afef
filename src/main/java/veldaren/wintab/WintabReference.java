package veldaren.wintab;

import java.util.Objects;

/**
 * A reference, by key, to something that a window tab shows. Two references are equal when their
 * keys are. A reference is also the model event that tells that the referenced data changed; it
 * is none of the special kinds of event.
 */
public class WintabReference<T> implements ModelEvent {
    private final T key;

    protected WintabReference(T key) {
        this.key = key;
    }

    @Override
    public boolean isECChangeEvent() {
        return false;
    }

    @Override
    public boolean isPermissionsEvent() {
        return false;
    }

    @Override
    public boolean isObservingStatusEvent() {
        return false;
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
