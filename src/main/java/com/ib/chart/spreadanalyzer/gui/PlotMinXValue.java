/*
 * Reads the chart panel's latest rendering info and takes the left x of the data area of the
 * subplot at this definition's ordinal.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Gives the left edge of the sub plot's data area, or 0 while the sub plot has not been rendered.
 */
class PlotMinXValue extends CoordinateValue {
    final SpreadAnalyzerDualExpiryChart chart;
    final SubPlotDef subPlot;
    
    PlotMinXValue(final SpreadAnalyzerDualExpiryChart owner, final SubPlotDef subPlot) {
        this.chart = owner;
        this.subPlot = subPlot;
    }

    @Override
    public int getValue() {
        Rectangle2D chartAssistingArea = null;
        
        PlotRenderingInfo plotInfo = chart.chartPanel.getChartRenderingInfo().getPlotInfo();
        
        // Ordinals are zero based, so ordinal 1 needs a subplot count of at least 2; a smaller
        // count leaves the area null.
        if(plotInfo.getSubplotCount() > subPlot.getSubPlotOrdinal()) {
            plotInfo = plotInfo.getSubplotInfo(subPlot.getSubPlotOrdinal());    
            chartAssistingArea = plotInfo.getDataArea();
        }
        
        if(chartAssistingArea == null) {
            return 0;
        }
        else {
            // The edge is rounded to the nearest whole pixel, so 41.6 becomes 42.
            return (int)Math.round(chartAssistingArea.getMinX());
        }
    }
}
