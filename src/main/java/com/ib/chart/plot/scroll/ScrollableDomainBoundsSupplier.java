package com.ib.chart.plot.scroll;

import com.ib.chart.data.ScrollableDomainInfo;
import com.ib.jolt.util.Supplier;

import org.jfree.data.Range;

/** Supplies the current scrollable domain bounds of a source. */
class ScrollableDomainBoundsSupplier implements Supplier<Range>
{
    final ScrollableDomainInfo domainInfo;

    ScrollableDomainBoundsSupplier(ScrollableDomainInfo domainInfo)
    {
        this.domainInfo = domainInfo;
    }

    public Range get()
    {
        return domainInfo.getScrollableDomainBounds();
    }
}
