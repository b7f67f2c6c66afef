/*
 * Gathers the scroll supports of the subplots of a combined XY plot behind one scroll support for
 * a single axis type. Each added subplot contributes its own support, or XYPlotScrollSupport.NULL
 * when it is not XYScrollable. That support goes into a map keyed by subplot and into a list in
 * adding order, and its scroll bar joins one right-aligned panel. At render time setPlotArea hands
 * each listed support the rendering info of the subplot at the same index, so the list order must
 * follow the plot's subplot order. Color changes go to every held support.
 */
package com.ib.chart.plot.scroll;

import com.ib.jolt.geom.Rectangles;
import com.ib.jolt.gui.components.scroll.FlexibleScrollBar.ColoredPart;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.LogWriter;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * XY plot support that combines scroll support of subplots into one.
 * It puts the scroll bars of the subplots together into one panel.
 */
@DontObfuscate
public class CombinedXYPlotScrollSupport extends BaseXYPlotScrollSupport
{
    /**
     * Finds the support to drop when a subplot is added again or removed; the list, not this map,
     * gives the order used by setPlotArea.
     */
    private final Map<XYPlot, XYPlotScrollSupport> supportsByPlot;
    private final List<XYPlotScrollSupport> supportList;
    private final JPanel scrollBarPanel;

    public CombinedXYPlotScrollSupport(XYPlot plot, AxisType axisType)
    {
        super(plot, axisType);
        // expectedPlotCount runs here, inside this constructor, before any subclass fields are
        // set, so an override must not read them.
        supportsByPlot = new HashMap<XYPlot, XYPlotScrollSupport>(expectedPlotCount());
        supportList = new ArrayList<XYPlotScrollSupport>(expectedPlotCount());
        scrollBarPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    }

    /**
     * Initial capacity only; more subplots than this can still be added.
     */
    protected int expectedPlotCount()
    {
        return 2;
    }

    public void add(XYPlot subplot)
    {
        XYPlotScrollSupport support = //
                subplot instanceof XYScrollable ? //
                        ((XYScrollable)subplot).getScrollSupport(getAxisType())
                        : XYPlotScrollSupport.NULL;
        // put returns the support stored earlier for the same subplot, if any, and that support's
        // scroll bar then leaves the panel.
        XYPlotScrollSupport removed = supportsByPlot.put(subplot, support);
        supportList.add(support);
        if (removed != null)
            scrollBarPanel.remove(removed.getScrollBar());
        scrollBarPanel.add(support.getScrollBar());
    }

    public void remove(XYPlot subplot)
    {
        // A subplot never added is ignored; List.remove drops the first list entry equal to the
        // removed support.
        XYPlotScrollSupport removed = supportsByPlot.remove(subplot);
        if (removed == null)
            return;
        supportList.remove(removed);
        scrollBarPanel.remove(removed.getScrollBar());
    }

    @Override
    public JComponent getScrollBar()
    {
        return scrollBarPanel;
    }

    /**
     * Distribute portions of update for each existing subplot. The update has the same subplot order.
     */
    @Override
    public void setPlotArea(PlotRenderingInfo plotInfo)
    {
        // The info's subplot count must equal the number of listed supports, since portions are
        // matched to supports by index; on a mismatch nothing is updated.
        int plotCount = plotInfo.getSubplotCount();

        int currentCount = supportList.size();
        if (plotCount != currentCount)
        {
            LogWriter.Warn(this, "plot count mismatch", plotCount, currentCount);
            return;
        }
        for (int i = 0; i < plotCount; i++)
        {
            PlotRenderingInfo portion;
            if (i == 0)
                portion = plotInfo.getSubplotInfo(i);
            else
            {
                // Subplot data areas after the first are made relative to the end of the previous subplot.
                portion = new PlotRenderingInfo(plotInfo.getOwner());
                Rectangle2D dataArea = Rectangles.copy(plotInfo.getSubplotInfo(i).getDataArea());
                Rectangle2D offsetInfo = plotInfo.getSubplotInfo(i - 1).getDataArea();
                // Example for a horizontal layout: if subplot 0 spans x 50 to 300 and subplot 1
                // starts at x 310, subplot 1 gets x = 310 - 300 = 10.
                if (!isVertical())
                    Rectangles.setX(dataArea, dataArea.getMinX() - offsetInfo.getMaxX());
                else
                    Rectangles.setY(dataArea, dataArea.getMinY() - offsetInfo.getMaxY());
                portion.setDataArea(dataArea);
            }
            // Portion i goes to the support at list index i.
            supportList.get(i).setPlotArea(portion);
        }
    }

    @Override
    public void setScrollBarColor(ColoredPart part, Color color)
    {
        for (XYPlotScrollSupport support : supportList)
            support.setScrollBarColor(part, color);
        // The panel behind the bars takes the background color as well, so gaps between bars
        // match.
        if (part == ColoredPart.BACKGROUND)
            scrollBarPanel.setBackground(color);
    }
}
