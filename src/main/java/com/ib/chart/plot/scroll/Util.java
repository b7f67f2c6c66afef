/*
 * Static helpers for scrollable XY charts: factories for bound suppliers built from domain or
 * range info, and a builder that frames a chart component with its scroll bars. The chart goes
 * into a BorderLayout panel with the domain scroll bar on the side where the domain axis sits.
 * That panel goes into a second one with the range scroll bar on the range axis side.
 */
package com.ib.chart.plot.scroll;

import com.ib.chart.data.ScrollableDomainInfo;
import com.ib.chart.data.ScrollableRangeInfo;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Supplier;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.ui.RectangleEdge;

@DontObfuscate
public enum Util
{
    /**
     * An enum with no constants cannot be instantiated, leaving only the static methods.
     */
    ;
    
    public static Supplier<Range> getScrollableDomainBoundsSupplier(ScrollableDomainInfo domainInfo)
    {
        return new ScrollableDomainBoundsSupplier(domainInfo);
    }

    public static Supplier<Range> getScrollableRangeBoundsSupplier(ScrollableRangeInfo rangeInfo)
    {
        return new ScrollableRangeBoundsSupplier(rangeInfo);
    }
    
    public static JComponent addScrollBars(JComponent component, XYPlot plot, XYScrollable support)
    {
        // put the chart with the domain scrollbar in a panel
        JPanel remainingCenter = new JPanel(new BorderLayout());
        remainingCenter.add(component, BorderLayout.CENTER);
        // The bar goes on the same side as the axis, as given by the plot's axis location.
        remainingCenter.add(addGlue(support.getScrollSupport(AxisType.DOMAIN).getScrollBar()), //
                toBorder(AxisType.DOMAIN.getAxisLocation(plot)));
        
        // put the combined chart along with the range scrollbar in another panel
        JPanel remainingMiddle = new JPanel(new BorderLayout());
        remainingMiddle.add(remainingCenter, BorderLayout.CENTER);
        remainingMiddle.add(addGlue(support.getScrollSupport(AxisType.RANGE).getScrollBar()), //
                toBorder(AxisType.RANGE.getAxisLocation(plot)));

        return remainingMiddle;
    }
    
    private static JComponent addGlue(JComponent component)
    {
        // Zero gaps and left alignment, with NORTH in the outer BorderLayout, keep the scroll bar
        // at its preferred size in the top-left corner instead of stretched to fill its slot.
        FlowLayout glueLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);
        JPanel glue = new JPanel(glueLayout);
        glue.add(component);

        JPanel externalPanel = new JPanel(new BorderLayout());
        externalPanel.add(glue, BorderLayout.NORTH);
        return externalPanel;
    }

    private static String toBorder(RectangleEdge axisLocation)
    {
        if (axisLocation == RectangleEdge.TOP)
            return BorderLayout.NORTH;
        if (axisLocation == RectangleEdge.BOTTOM)
            return BorderLayout.SOUTH;
        if (axisLocation == RectangleEdge.LEFT)
            return BorderLayout.WEST;
        if (axisLocation == RectangleEdge.RIGHT)
            return BorderLayout.EAST;
        // Any other edge, including null, maps to CENTER.
        return BorderLayout.CENTER;
    }
}
