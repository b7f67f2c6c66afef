/*
 * Gives a range axis its one drawable marker, the cursor, placed at the range crosshair value of
 * the XYPlot from the CrosshairSource. The marker color is the chart's crosshair color passed
 * through the inherited color adjuster. The contract comes from the chart.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.AxisMarkerSource;
import com.ib.chart.charting.axis.MarkerType;

import java.awt.Color;

import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

import jutils.ErrorLog;

/**
 * Supplies active members of a crosshair for a chart range axis.
 */
public class RangeCrosshairMarkers extends AxisMarkerSource {
    private final CrosshairSource chartSource;
    final BaseSpreadChart chart;

    public RangeCrosshairMarkers(BaseSpreadChart chart_, CrosshairSource chartSource_) {
        super();
        this.chart = chart_;
        this.chartSource = chartSource_;
    }

    @Override
    public MarketDataContract getContract() {
        // Falls back to MarketDataContract.EMPTY, so this never returns null.
        return ErrorLog.firstNonNull(new MarketDataContract[]{chart.getContract(), MarketDataContract.EMPTY});
    }

    @Override
    public boolean isMarkerVisible(MarkerType requestedType) {
        // Only the CURSOR type can be visible, and only while the range crosshair is shown or the
        // plot has a cursor. Every other type returns false.
        if (requestedType == MarkerType.CURSOR) {
            if ((chartSource.getXYPlot().isRangeCrosshairVisible()) || (BaseSpreadChart.hasCursor(chartSource.getXYPlot()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public double getMarkerValue() {
        return chartSource.getXYPlot().getRangeCrosshairValue();
    }

    @Override
    public Color getMarkerColor(MarkerType requestedType) {
        return getColorAdjuster().adjust(getColorMgr().getCrosshairColor());
    }

    @Override
    public ChartColorMgr getColorMgr() {
        return chart.getChartSettings().getChartColorMgr();
    }
}
