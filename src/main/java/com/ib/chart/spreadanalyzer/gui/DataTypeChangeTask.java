package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent.DataType;

import java.util.Collections;

/**
 * Shows the measure that a subplot's data type listener was given: the subplot shows it from now
 * on, and the chart binds its selections again so that their series are drawn anew.
 */
final class DataTypeChangeTask implements Runnable {
    final SpreadDataTypeListener listener;
    final DataType type;

    DataTypeChangeTask(final SpreadDataTypeListener listener, final DataType type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void run() {
        SubPlotDataTypes selection = listener.owner;
        if (selection.get(listener.subPlot) == type) {
            return;
        }
        selection.set(listener.subPlot, type);
        BaseSpreadChart chart = selection.chart;
        chart.rebuildSelections(chart.getCurrentContent(), Collections.emptySet());
    }
}
