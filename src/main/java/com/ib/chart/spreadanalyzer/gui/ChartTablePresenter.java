package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerService;

import belvalio.WindowGroup;

/**
 * What a spread analyzer panel presents its chart with: the service that answers its analyses and
 * the link group of the window that shows it.
 */
public interface ChartTablePresenter {

    SpreadAnalyzerService getService();

    WindowGroup getWindowGroup();
}
