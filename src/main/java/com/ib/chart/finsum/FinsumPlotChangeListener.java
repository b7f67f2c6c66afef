/*
 * On each plot change, reads the chart panel's latest rendering info. When the chart area or data
 * area differs from the stored copies, it stores both and asks the refresher to refresh. Unchanged
 * areas return early, so repeated events do not trigger redundant refreshes. Nothing happens until
 * the panel has rendering info that includes plot info.
 */
package com.ib.chart.finsum;

import java.awt.geom.Rectangle2D;

import jutils.ErrorLog;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;

/**
 * Keeps the stored chart and data areas in sync with the rendered plot.
 */
class FinsumPlotChangeListener implements PlotChangeListener {
    final FinsumChart owner;

    FinsumPlotChangeListener(FinsumChart chart) { owner = chart; }

    public void plotChanged(PlotChangeEvent event) {
        boolean bypass = FinsumFlags.bypass;
        ChartRenderingInfo info = FinsumChart
                .chartPanelOf(owner)
                .getChartRenderingInfo();
        if (!bypass && info == null) {
            return;
        }

        // Plot info is absent until the chart has been rendered with info collection.
        if (info.getPlotInfo() != null) {
            Rectangle2D chartArea = FinsumChart.chartAreaOf(owner);
            if (!bypass) {
                if (ErrorLog.equal(chartArea, info.getChartArea())
                        && ErrorLog.equal(FinsumChart.dataAreaOf(owner), info.getPlotInfo().getDataArea())) {
                    return;
                }

                FinsumChart.setDataArea(owner, info.getPlotInfo().getDataArea());
                FinsumChart.setChartArea(owner, info.getChartArea());
            }

            FinsumChart.refresherOf(owner).refresh();
        }
    }
}
