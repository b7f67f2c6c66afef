package com.ib.chart.plot.scroll;

import com.ib.jolt.gui.components.scroll.ScrollBarIconProvider;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CombinedRangeXYPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

/**
 * Combined plot of subplots side by side that share one range axis. The shared range axis scrolls
 * with one bar; the domain bars are those of the subplots, put together in one panel.
 */
@DontObfuscate
public class ScrollableCombinedRangeXYPlot extends CombinedRangeXYPlot implements XYScrollable, Destroyable
{
    private final Map<AxisType, XYPlotScrollSupport> scrollSupports = new EnumMap<AxisType, XYPlotScrollSupport>(AxisType.class);

    public ScrollableCombinedRangeXYPlot(ValueAxis rangeAxis)
    {
        super(rangeAxis);
    }

    /** Creates scroll bars for the given axis kinds, replacing any installed before. */
    public void installScrollSupport(ScrollBarIconProvider iconProvider, Set<AxisType> axisTypes)
    {
        for (AxisType axisType : axisTypes)
        {
            XYPlotScrollSupport support;
            if (axisType == AxisType.DOMAIN)
            {
                CombinedXYPlotScrollSupport combined = new CombinedXYPlotScrollSupport(this, axisType);
                for (XYPlot subplot : getXYSubplots())
                    combined.add(subplot);
                support = combined;
            }
            else
                support = new SingleXYPlotScrollSupport(this, this, axisType, iconProvider, true);
            XYPlotScrollSupport old = scrollSupports.put(axisType, support);
            if (old != null)
                old.destroy();
        }
    }

    @Override
    public XYPlotScrollSupport getScrollSupport(AxisType axisType)
    {
        XYPlotScrollSupport support = scrollSupports.get(axisType);
        return support == null ? XYPlotScrollSupport.NULL : support;
    }

    @Override
    public void add(XYPlot subplot, int weight)
    {
        super.add(subplot, weight);
        XYPlotScrollSupport support = scrollSupports.get(AxisType.DOMAIN);
        if (support instanceof CombinedXYPlotScrollSupport)
            ((CombinedXYPlotScrollSupport)support).add(subplot);
    }

    @Override
    public void remove(XYPlot subplot)
    {
        XYPlotScrollSupport support = scrollSupports.get(AxisType.DOMAIN);
        if (support instanceof CombinedXYPlotScrollSupport)
            ((CombinedXYPlotScrollSupport)support).remove(subplot);
        super.remove(subplot);
    }

    /** The union of the subplots' domain bounds. */
    @Override
    public Range getScrollableDomainBounds()
    {
        Range bounds = null;
        for (XYPlot subplot : getXYSubplots())
            bounds = Range.combine(bounds, subplot instanceof XYScrollable
                    ? ((XYScrollable)subplot).getScrollableDomainBounds()
                    : subplot.getDataRange(subplot.getDomainAxis()));
        return bounds;
    }

    @Override
    public Range getScrollableRangeBounds()
    {
        Range bounds = null;
        for (XYPlot subplot : getXYSubplots())
            bounds = Range.combine(bounds, subplot instanceof XYScrollable
                    ? ((XYScrollable)subplot).getScrollableRangeBounds()
                    : subplot.getDataRange(getRangeAxis()));
        return bounds;
    }

    @Override
    public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info)
    {
        super.draw(g2, area, anchor, parentState, info);
        if (info != null && getParent() == null)
            for (XYPlotScrollSupport support : scrollSupports.values())
                support.setPlotArea(info);
    }

    @Override
    public void destroy()
    {
        for (XYPlotScrollSupport support : scrollSupports.values())
            support.destroy();
        scrollSupports.clear();
    }

    @SuppressWarnings("unchecked")
    private List<XYPlot> getXYSubplots()
    {
        return getSubplots();
    }
}
