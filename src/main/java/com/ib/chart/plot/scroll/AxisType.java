package com.ib.chart.plot.scroll;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.ui.RectangleEdge;

/**
 * The two axis kinds of an XY plot that can be scrolled.
 */
@DontObfuscate
public enum AxisType
{
    DOMAIN
    {
        @Override public int getAxisCount(XYPlot plot) { return plot.getDomainAxisCount(); }
        @Override public ValueAxis getAxis(XYPlot plot, int index) { return plot.getDomainAxis(index); }
        @Override public RectangleEdge getAxisLocation(XYPlot plot) { return plot.getDomainAxisEdge(); }
        @Override public Range getScrollableRange(XYScrollable scrollable) { return scrollable.getScrollableDomainBounds(); }
    },
    RANGE
    {
        @Override public int getAxisCount(XYPlot plot) { return plot.getRangeAxisCount(); }
        @Override public ValueAxis getAxis(XYPlot plot, int index) { return plot.getRangeAxis(index); }
        @Override public RectangleEdge getAxisLocation(XYPlot plot) { return plot.getRangeAxisEdge(); }
        @Override public Range getScrollableRange(XYScrollable scrollable) { return scrollable.getScrollableRangeBounds(); }
    };

    public abstract int getAxisCount(XYPlot plot);

    public abstract ValueAxis getAxis(XYPlot plot, int index);

    /** Returns the primary axis of this kind. */
    public ValueAxis getAxis(XYPlot plot)
    {
        return getAxis(plot, 0);
    }

    /** Returns the edge of the plot where the primary axis of this kind is drawn. */
    public abstract RectangleEdge getAxisLocation(XYPlot plot);

    /** Returns the full range over which the axis of this kind can be scrolled. */
    public abstract Range getScrollableRange(XYScrollable scrollable);
}
