package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

/**
 * Supplies the y position of the top edge of the plot's data area
 * in the sub-plot's chart panel.
 */
class PlotTopEdge extends CoordinateValue {

    final ChartHolder holder;

    PlotTopEdge(ChartHolder holder_) {
        super();
        holder = holder_;
    }

    @Override
    public int getValue() {
        // Unlike PlotLeftEdge, this is not offset by the chart panel's position. It is 0 until the
        // chart has been rendered.
        final Rectangle2D dataArea = holder.chartPanel.getChartRenderingInfo().getPlotInfo().getDataArea();
        if (dataArea == null) {
            return 0;
        }
        return (int) Math.round(dataArea.getMinY());
    }
}
