package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.data.Range;

/**
 * A source that knows the range bounds over which a view of it can be scrolled.
 */
@DontObfuscate
public interface ScrollableRangeInfo
{
    /** Returns the bounds, or null when there is no data. */
    Range getScrollableRangeBounds();
}
