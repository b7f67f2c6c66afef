package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

/**
 * Supplies the x position of the left edge of the plot's data area in the sub-plot's chart panel,
 * offset by the chart panel's own x position.
 */
class PlotLeftEdge extends CoordinateValue {
    final ChartHolder holder;

    PlotLeftEdge(ChartHolder holder_) {
        super();
        holder = holder_;
    }

    @Override
    public int getValue() {
        // The chart panel's x is added, so the result is in the chart panel parent's coordinates.
        // For example, a panel at x 40 with data area minX 12.6 gives 53.
        final int chartPanelLeft = holder.chartPanel.getX();
        final Rectangle2D dataArea = holder.chartPanel.getChartRenderingInfo().getPlotInfo().getDataArea();
        // The data area is null until the chart has been rendered.
        if (dataArea == null) return 0;
        return (int) Math.round(chartPanelLeft + dataArea.getMinX());
    }
}
