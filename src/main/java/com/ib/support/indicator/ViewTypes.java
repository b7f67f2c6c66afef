package com.ib.support.indicator;

/**
 * The kinds of views an indicator is drawn in.
 */
public enum ViewTypes {
    DEFAULT
}
