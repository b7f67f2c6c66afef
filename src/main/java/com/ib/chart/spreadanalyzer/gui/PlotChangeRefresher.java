/*
 * Listens for plot changes and, on each event, passes the chart's plotRefresh to ErrorLog.trigger
 * without looking at the event's contents.
 */
package com.ib.chart.spreadanalyzer.gui;

import jutils.ErrorLog;

import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;

class PlotChangeRefresher implements PlotChangeListener {
    final SpreadAnalyzerDualExpiryChart owner;
    
    PlotChangeRefresher(final SpreadAnalyzerDualExpiryChart spreadAnalizerDualExpiryChart) {
        this.owner = spreadAnalizerDualExpiryChart;
    }

    @Override
    public void plotChanged(PlotChangeEvent event) {
        ErrorLog.trigger(owner.plotRefresh);
    }
}
