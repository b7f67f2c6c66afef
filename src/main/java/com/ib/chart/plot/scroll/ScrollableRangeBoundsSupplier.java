package com.ib.chart.plot.scroll;

import com.ib.chart.data.ScrollableRangeInfo;
import com.ib.jolt.util.Supplier;

import org.jfree.data.Range;

/** Supplies the current scrollable range bounds of a source. */
class ScrollableRangeBoundsSupplier implements Supplier<Range>
{
    final ScrollableRangeInfo rangeInfo;

    ScrollableRangeBoundsSupplier(ScrollableRangeInfo rangeInfo)
    {
        this.rangeInfo = rangeInfo;
    }

    public Range get()
    {
        return rangeInfo.getScrollableRangeBounds();
    }
}
