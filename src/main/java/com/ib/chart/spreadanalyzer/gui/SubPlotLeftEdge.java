/*
 * Gives the left pixel edge of one sub-plot's plot area, read from the chart panel's last
 * rendering info and rounded to an int.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * The left edge of a sub-plot's plot area.
 */
class SubPlotLeftEdge extends CoordinateValue {

    // the owner
    final SpreadAnalyzerPanel owner;

    // the sub-plot
    final SubPlotDef subplot;

    SubPlotLeftEdge(SpreadAnalyzerPanel owner, SubPlotDef subplot) {
        super();
        this.owner = owner;
        this.subplot = subplot;
    }

    @Override
    public int getValue() {
        Rectangle2D plotArea = null;
        final PlotRenderingInfo plotInfo = owner.chartPanel.getChartRenderingInfo().getPlotInfo();
        // Returns 0 when the last render has no sub-plot at this ordinal or no plot area for it.
        if (plotInfo.getSubplotCount() > subplot.getSubPlotOrdinal()) {
            final PlotRenderingInfo subplotInfo = plotInfo.getSubplotInfo(subplot.getSubPlotOrdinal());
            plotArea = subplotInfo.getPlotArea();
        }
        if (plotArea == null) {
            return 0;
        } else {
            return (int) Math.round(plotArea.getMinX());
        }
    }
}
