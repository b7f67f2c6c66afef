package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent.DataType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

/**
 * The measures that the subplots of a spread chart show, one for each subplot, as the chart's
 * data type boxes choose them; a subplot that has no choice yet shows the default of its place.
 */
class SubPlotDataTypes {
    final BaseSpreadChart<?, ?, ?> chart;
    private final Map<SubPlotDef, DataType> m_types = new ConcurrentHashMap<SubPlotDef, DataType>();

    SubPlotDataTypes(BaseSpreadChart<?, ?, ?> chart) {
        this.chart = chart;
    }

    DataType get(SubPlotDef subPlot) {
        DataType type = m_types.get(subPlot);
        return type != null ? type : subPlot.position().defaultType();
    }

    void set(SubPlotDef subPlot, DataType type) {
        m_types.put(subPlot, type);
    }

    /** Runs the task on the event thread, unless the chart was closed by then. */
    void invokeLater(final Runnable task) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (!chart.isClosed()) {
                    task.run();
                }
            }
        });
    }
}
