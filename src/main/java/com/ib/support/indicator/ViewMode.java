package com.ib.support.indicator;

/**
 * The modes of the view an overlay indicator is drawn in.
 */
public enum ViewMode {
    DEFAULT
}
