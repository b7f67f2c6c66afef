package com.ib.support.indicator;

/**
 * Sets up how one output of an indicator is plotted.
 */
public interface PlotBuilder {

    /** Sets the line thickness, or the bar width, in pixels. */
    void setThickness(int thickness);
}
