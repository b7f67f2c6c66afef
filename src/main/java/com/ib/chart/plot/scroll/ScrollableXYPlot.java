package com.ib.chart.plot.scroll;

import com.ib.chart.data.Datasets;
import com.ib.jolt.gui.components.scroll.ScrollBarIconProvider;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

/**
 * XY plot whose axes can get scroll bars. The scrollable bounds are those of its datasets.
 */
@DontObfuscate
public class ScrollableXYPlot extends XYPlot implements XYScrollable, Destroyable
{
    private Map<AxisType, XYPlotScrollSupport> scrollSupports = new EnumMap<AxisType, XYPlotScrollSupport>(AxisType.class);

    public ScrollableXYPlot()
    {
        super();
    }

    public ScrollableXYPlot(XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer)
    {
        super(dataset, domainAxis, rangeAxis, renderer);
    }

    /** Creates scroll bars for the given axis kinds, replacing any installed before. */
    public void installScrollSupport(ScrollBarIconProvider iconProvider, Set<AxisType> axisTypes)
    {
        for (AxisType axisType : axisTypes)
        {
            XYPlotScrollSupport old = scrollSupports.put(axisType,
                    new SingleXYPlotScrollSupport(this, this, axisType, iconProvider, true));
            if (old != null)
                old.destroy();
        }
        for (int i = 0, count = getDatasetCount(); i < count; i++)
            for (XYPlotScrollSupport support : scrollSupports.values())
                support.setDataset(i, getDataset(i));
    }

    @Override
    public XYPlotScrollSupport getScrollSupport(AxisType axisType)
    {
        XYPlotScrollSupport support = scrollSupports.get(axisType);
        return support == null ? XYPlotScrollSupport.NULL : support;
    }

    @Override
    public Range getScrollableDomainBounds()
    {
        Range bounds = null;
        for (int i = 0, count = getDatasetCount(); i < count; i++)
            bounds = Range.combine(bounds, Datasets.getScrollableDomainBounds(getDataset(i)));
        return bounds;
    }

    @Override
    public Range getScrollableRangeBounds()
    {
        Range bounds = null;
        for (int i = 0, count = getDatasetCount(); i < count; i++)
            bounds = Range.combine(bounds, Datasets.getScrollableRangeBounds(getDataset(i)));
        return bounds;
    }

    /** The scroll supports hear of the new dataset before the plot takes it. */
    @Override
    public void setDataset(int index, XYDataset dataset)
    {
        // null while the superclass constructor runs
        if (scrollSupports != null)
            for (XYPlotScrollSupport support : scrollSupports.values())
                support.setDataset(index, dataset);
        super.setDataset(index, dataset);
    }

    /**
     * Inside a combined plot the parent's support places the bars of all subplots, so only a plot
     * of its own passes its data area on.
     */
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
}
