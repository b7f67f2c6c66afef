package com.ib.support.indicator;

/**
 * An indicator computed bar by bar over its input.
 */
public interface IndicatorBase {

    /** Prepares a pass of computation; called before values are read. */
    void prepare();

    /** Computes the bar at the index and returns the position of its result, -1 when it has none. */
    int valueAt(int index);

    /** Returns the number of input bars, the end of a pass. */
    int getEnd();
}
