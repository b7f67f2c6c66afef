package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.data.Range;

/**
 * A source that knows the domain bounds over which a view of it can be scrolled.
 */
@DontObfuscate
public interface ScrollableDomainInfo
{
    /** Returns the bounds, or null when there is no data. */
    Range getScrollableDomainBounds();
}
