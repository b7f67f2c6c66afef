/*
 * Draws the domain axis through PlotAxis, then paints a label at the domain crosshair value
 * whenever the plot shows that crosshair or BaseSpreadChart reports a cursor on it. The axis
 * reports its plot as an XYPlot. On construction it binds to the plot of the chart's current
 * domain axis, if the chart has one.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.CrosshairLabelPainter;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;

/*
 * Domain axis that also draws a label for the domain crosshair value.
 */
public class CrosshairDomainAxis extends PlotAxis {
    final BaseSpreadChart chart;

    public XYPlot getXYPlot() {
        return (XYPlot)super.getPlot();
    }

    public CrosshairDomainAxis(BaseSpreadChart chart_) {
        super(chart_, false, false, false, null, false);
        chart = chart_;
        if (BaseSpreadChart.getDomainAxis(chart) != null) {
            bindPlot(BaseSpreadChart.getDomainAxis(chart).getXYPlot());
        }
    }

    @Override
    public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge,
                          PlotRenderingInfo pri) {
        // The axis is drawn first, so the crosshair label is painted over it.
        AxisState retVal = super.draw(g2, cursor, plotArea, dataArea, edge, pri);
        XYPlot plot = getXYPlot();
        final double crosshairValue = plot.getDomainCrosshairValue();
        if ((plot.isDomainCrosshairVisible())||(BaseSpreadChart.hasCursor(plot))) {
            String label;
            NumberFormat numberFormatOverride = getNumberFormatOverride();
            // With no override format, the label uses the chart's own formatting for the current
            // tick unit, so it reads like the tick labels.
            if (numberFormatOverride == null) {
                label = chart.formatTick(getTickUnit(), crosshairValue);
            } else {
                label = numberFormatOverride.format(crosshairValue);
            }
            CrosshairLabelPainter.drawLabel(this, g2, cursor, plotArea, dataArea, edge, crosshairValue, label, chart.getCrosshairStyle());
        }
        return retVal;
    }

    @Override
    public Plot getPlot() {
        return getXYPlot();
    }
}
