package com.ib.chart.charting.axis;

import org.jfree.data.Range;

/**
 * An axis whose range is set from outside, such as the axes of charts that share one range.
 */
public interface RangeAxis {

	void setRange(Range range, boolean turnOffAutoRange, boolean notify);
}
