package com.ib.support.indicator;

/**
 * The stored configuration of an indicator instance, read by key.
 */
public interface IndicatorConfig {

    /** Returns the stored value of the key, null when there is none. */
    Object getValue(String key);
}
