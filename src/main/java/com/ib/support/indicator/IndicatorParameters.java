package com.ib.support.indicator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The numeric parameters of an indicator instance, by key.
 */
public class IndicatorParameters {
    private final Map<String, Number> values = new LinkedHashMap<>();

    /** Returns the value of the key, null when it has none. */
    public synchronized Number get(String key) {
        return values.get(key);
    }

    public synchronized void putInt(String key, int value) {
        values.put(key, value);
    }

    public synchronized void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override public synchronized String toString() {
        return values.toString();
    }
}
