package com.ib.support.indicator;

/**
 * Receives the values of an indicator's configuration to store them.
 */
public interface ObjectWriter {

    void write(String key, Object value);
}
