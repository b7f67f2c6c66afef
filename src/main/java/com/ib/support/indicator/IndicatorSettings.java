package com.ib.support.indicator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored settings of an indicator instance: values by key, the descriptor of the indicator,
 * and the settings of the indicators it is built on.
 */
public class IndicatorSettings {
    private static final IndicatorSettings[] NO_CHILDREN = new IndicatorSettings[0];

    private final InputDescriptor descriptor;
    private final IndicatorSettings[] children;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public IndicatorSettings(InputDescriptor descriptor, IndicatorSettings... children) {
        this.descriptor = descriptor;
        this.children = children == null ? NO_CHILDREN : children.clone();
    }

    public InputDescriptor getDescriptor() {
        return descriptor;
    }

    public IndicatorSettings[] getChildren() {
        return children.clone();
    }

    /** Returns the value of the key, null when it has none. */
    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    @Override public synchronized String toString() {
        return descriptor + values.toString();
    }
}
