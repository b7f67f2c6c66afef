package com.ib.support.indicator;

/**
 * How the values of an indicator in its own pane are scaled.
 */
public enum ScaleMode {
    DEFAULT
}
