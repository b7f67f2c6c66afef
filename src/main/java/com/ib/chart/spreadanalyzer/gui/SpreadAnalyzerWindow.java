package com.ib.chart.spreadanalyzer.gui;

import javax.swing.JFrame;

/**
 * The window that shows a spread chart: the frame that the chart's prompts belong to.
 */
public interface SpreadAnalyzerWindow {
    JFrame getFrame();
}
