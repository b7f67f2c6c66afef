package com.ib.chart.spreadanalyzer.gui;

import org.jfree.chart.plot.XYPlot;

/**
 * The plot whose crosshair values a marker shows.
 */
public interface CrosshairSource {
    XYPlot getXYPlot();
}
