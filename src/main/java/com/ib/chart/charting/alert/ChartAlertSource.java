/*
 * Ties the alert source to one chart reached through a ChartUpdateHub. The contract, the axis
 * markers and the title are read from the hub's current chart on each call, and a refresh updates
 * the legend style.
 */
package com.ib.chart.charting.alert;

import com.ib.chart.charting.plot.LegendStyle;

import solleza.ChartUpdateHub;

import jclient.MarketDataContract;

import belvalio.chart.MarkerIterator;
import belvalio.chart.TwsGraphSettings;

import jutils.ErrorLog;

/**
 * Alert source for a chart
 */
public class ChartAlertSource extends AlertSource {

    private final ChartUpdateHub chartUpdateHub;
    private final LegendStyle legendStyle;

    public ChartAlertSource( ChartUpdateHub chartUpdateHub, LegendStyle legendStyle) {
        super();
        this.chartUpdateHub = chartUpdateHub;
        this.legendStyle = legendStyle;
    }

    @Override
    protected MarketDataContract getKind() {
        return chartUpdateHub.getChart().getContract( getApp());
    }

    @Override
    protected MarkerIterator getMarkers() {
        return chartUpdateHub.getChart().getAxisMarkers().iterator();
    }

    @Override
    protected String getLabel() {
        TwsGraphSettings graphSettings = chartUpdateHub.getChart().getGraphSettings();
        // Without graph settings, the label falls back to a fixed placeholder instead of failing
        // on null.
        return graphSettings == null ? "???" : graphSettings.getTitle();
    }

    @Override
    protected void refresh() {
        ErrorLog.debug( " update chart in ChartAlertMgr");
        legendStyle.update();
    }

    @Override
    public String toString() {
        // The hub's hash code tells apart the sources of different hubs in this string form.
        return "alerts(" + chartUpdateHub.hashCode() + ")";
    }

}
