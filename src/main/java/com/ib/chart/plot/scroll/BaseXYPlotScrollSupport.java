package com.ib.chart.plot.scroll;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

/**
 * Common part of the scroll supports: the plot, the axis kind, and a listener on the plot's domain
 * axis, whose changes alter the data that the range shows.
 */
@DontObfuscate
public abstract class BaseXYPlotScrollSupport implements XYPlotScrollSupport, AxisChangeListener
{
    private final XYPlot plot;
    private final AxisType axisType;
    private final ValueAxis domainAxis;

    protected BaseXYPlotScrollSupport(XYPlot plot, AxisType axisType)
    {
        this.plot = plot;
        this.axisType = axisType;
        domainAxis = plot.getDomainAxis();
        if (domainAxis != null)
            domainAxis.addChangeListener(this);
    }

    public XYPlot getPlot()
    {
        return plot;
    }

    public AxisType getAxisType()
    {
        return axisType;
    }

    /** True when the scrolled axis runs up and down the screen. */
    public boolean isVertical()
    {
        return RectangleEdge.isLeftOrRight(axisType.getAxisLocation(plot));
    }

    @Override
    public void axisChanged(AxisChangeEvent event)
    {
    }

    @Override
    public boolean isLocked()
    {
        return false;
    }

    @Override
    public void setLocked(boolean locked)
    {
    }

    @Override
    public void setDataset(int index, XYDataset dataset)
    {
    }

    @Override
    public void destroy()
    {
        if (domainAxis != null)
            domainAxis.removeChangeListener(this);
    }
}
