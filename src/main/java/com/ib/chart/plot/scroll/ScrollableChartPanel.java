package com.ib.chart.plot.scroll;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.gui.ChartView;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.Zoomable;

import veldaren.wintab.grid.WintabViewMode;

/**
 * Chart panel assisting in scrolling.
 */
@DontObfuscate
public class ScrollableChartPanel extends ChartPanel
{
    private ChartView chartView;

    public ScrollableChartPanel(JFreeChart chart)
    {
        super(chart);
    }
    public ScrollableChartPanel(JFreeChart chart, boolean useBuffer)
    {
        super(chart, useBuffer);
    }
    public ScrollableChartPanel(JFreeChart chart, boolean properties, boolean save, boolean print, boolean zoom,
            boolean tooltips)
    {
        super(chart, properties, save, print, zoom, tooltips);
    }
    public ScrollableChartPanel(JFreeChart chart, int width, int height, //
            int minimumDrawWidth, int maximumDrawWidth, int minimumDrawHeight, int maximumDrawHeight, //
            boolean useBuffer, boolean properties, boolean save, boolean print, //
            boolean zoom, boolean tooltips)
    {
        super(chart, width, height, minimumDrawWidth, maximumDrawWidth, minimumDrawHeight,
                        maximumDrawHeight, useBuffer, properties, save, print, zoom, tooltips);
        
    }

    @Override
    public void zoom(Rectangle2D selection)
    {
        // Zero-width or zero-height selections, such as a plain click, do not zoom. Only Zoomable
        // plots are zoomed.
        if (selection.getHeight() > 0 && selection.getWidth() > 0)
        {
            Plot p = this.getChart().getPlot();
            if (p instanceof Zoomable)
            {
                // modify the selection to be relative to the plot, not the screen
                Point2D selStartPt = translateScreenToJava2D(new Point( //
                        (int)Math.ceil(selection.getX()), (int)Math.ceil(selection.getY())));
                PlotRenderingInfo info = getChartRenderingInfo().getPlotInfo();
                // Uses the data area under the selection's center, which is the subplot's area in
                // a combined plot.
                Rectangle2D dataArea = getScreenDataArea((int)selection.getCenterX(), (int)selection.getCenterY());
                // we use a bit of clever math here to massage the requested zoom band into the right shape to
                // simulate the effect of zooming on a horizontal plot IF that is where we are
                double domainStart = (selection.getMinX() - dataArea.getMinX()) / dataArea.getWidth();
                double domainEnd = (selection.getMaxX() - dataArea.getMinX()) / dataArea.getWidth();
                // Range fractions are measured from the bottom because screen Y grows downward.
                // With maxY=500, height 400 and selection y 200..300, rangeStart=0.5 and
                // rangeEnd=0.75.
                double rangeStart = (dataArea.getMaxY() - selection.getMaxY()) / dataArea.getHeight();
                double rangeEnd = (dataArea.getMaxY() - selection.getMinY()) / dataArea.getHeight();
                Zoomable zoomable = (Zoomable)p;
                // In a horizontal plot the domain axis runs vertically, so the screen-x fractions
                // go to the range axes and the screen-y fractions to the domain axes.
                if (zoomable.getOrientation() == PlotOrientation.HORIZONTAL)
                {
                    zoomable.zoomRangeAxes(domainStart, domainEnd, info,
                            selStartPt);
                    zoomable.zoomDomainAxes(rangeStart, rangeEnd, info,
                            selStartPt);
                }
                else
                {
                    zoomable.zoomRangeAxes(rangeStart, rangeEnd, info,
                            selStartPt);
                    zoomable.zoomDomainAxes(domainStart, domainEnd, info,
                            selStartPt);
                }
            }
        }
    }

    /** The view whose tooltips the panel shows in place of the entities' own; null for none. */
    public void setChartView(ChartView view)
    {
        chartView = view;
    }

    @Override
    public String getToolTipText(MouseEvent e)
    {
        if (chartView == null)
            return super.getToolTipText(e);
        Point2D p = translateScreenToJava2D(e.getPoint());
        return chartView.getToolTipText(p.getX(), p.getY());
    }

    /** Whether a drag zooms the chart, along both axes. */
    public void setZoomEnabled(boolean enabled)
    {
        setDomainZoomable(enabled);
        setRangeZoomable(enabled);
    }

    /** The panel moves the chart by zooming alone; it has no drag panning to switch. */
    public void setPanEnabled(boolean enabled)
    {
    }

    /**
     * How much the panel shows besides the chart: the compact mode has no popup menu and no tooltip
     * delay beyond the shortest.
     */
    public void setViewMode(WintabViewMode mode)
    {
        if (mode == WintabViewMode.COMPACT)
        {
            setPopupMenu(null);
            setInitialDelay(0);
        }
    }
}
