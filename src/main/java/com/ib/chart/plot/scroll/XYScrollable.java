package com.ib.chart.plot.scroll;

import com.ib.chart.data.ScrollableDomainInfo;
import com.ib.chart.data.ScrollableRangeInfo;
import com.ib.jolt.util.DontObfuscate;

/**
 * An XY plot whose axes can be scrolled over the bounds of its data.
 */
@DontObfuscate
public interface XYScrollable extends ScrollableDomainInfo, ScrollableRangeInfo
{
    /** Returns the scroll support of the axis kind, {@link XYPlotScrollSupport#NULL} if none is installed. */
    XYPlotScrollSupport getScrollSupport(AxisType axisType);
}
