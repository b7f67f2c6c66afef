package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerService;

import belvalio.WindowGroup;

/**
 * Presents a spread analyzer's chart with the given service, in the given link group.
 */
public class DefaultChartTablePresenter implements ChartTablePresenter {
    private final SpreadAnalyzerService m_service;
    private final WindowGroup m_windowGroup;

    public DefaultChartTablePresenter(SpreadAnalyzerService service, WindowGroup windowGroup) {
        m_service = service;
        m_windowGroup = windowGroup;
    }

    @Override
    public SpreadAnalyzerService getService() {
        return m_service;
    }

    @Override
    public WindowGroup getWindowGroup() {
        return m_windowGroup;
    }
}
