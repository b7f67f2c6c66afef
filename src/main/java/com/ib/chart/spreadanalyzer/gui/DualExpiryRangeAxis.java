package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.CrosshairLabelPainter;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;

/**
 * The range axis of a subplot of the dual expiry chart; it also draws a label for the range
 * crosshair value while the crosshair shows.
 */
class DualExpiryRangeAxis extends PlotAxis {
    private static final long serialVersionUID = 1L;

    final BaseSpreadChart<?, ?, ?> chart;

    DualExpiryRangeAxis(BaseSpreadChart<?, ?, ?> chart, String label) {
        super(chart, false, false, false, label, false);
        this.chart = chart;
    }

    @Override
    public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge,
                          PlotRenderingInfo info) {
        AxisState state = super.draw(g2, cursor, plotArea, dataArea, edge, info);
        XYPlot plot = getXYPlot();
        if (plot == null) {
            return state;
        }
        double value = plot.getRangeCrosshairValue();
        // NEGATIVE_INFINITY stands for no crosshair on this subplot.
        if (!Double.isInfinite(value) && (plot.isRangeCrosshairVisible() || BaseSpreadChart.hasCursor(plot))) {
            String label = getNumberFormatOverride() == null ? chart.formatTick(getTickUnit(), value) : getNumberFormatOverride().format(value);
            CrosshairLabelPainter.drawLabel(this, g2, cursor, plotArea, dataArea, edge, value, label, chart.getCrosshairStyle());
        }
        return state;
    }
}
