package jxmlable;

/**
 * An object stored in XML as one text value, its native value. Implementations give the value
 * under one of these names; each name reads the next, and the last falls back to toString().
 */
public interface INative {
    default String nativeValue() {
        return getNativeValue();
    }

    default String getNativeValue() {
        return getKeyString();
    }

    default String getKeyString() {
        return getKey();
    }

    default String getKey() {
        return toKey();
    }

    default String toKey() {
        return toString();
    }
}
