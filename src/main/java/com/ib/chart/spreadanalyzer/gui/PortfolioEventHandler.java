/*
 * Routes portfolio performance events by type to SpreadAnalyzerPanel. A graph refresh clears and
 * reshows the content, then schedules a RefreshGraphTask. Reference contract, beta and chart-ready
 * events each call one panel hook. Other event types are ignored.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.jolt.ref.time.Expiry;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import javax.swing.SwingUtilities;

/**
 * Reacts to portfolio performance events, refreshing the chart when required.
 */
class PortfolioEventHandler implements feature.performance.portfolio.PerformanceListener {
    final SpreadAnalyzerPanel owner;

    PortfolioEventHandler(SpreadAnalyzerPanel owner_) {
        super();
        this.owner = owner_;
    }

    @Override
    public void performanceEvent(final feature.performance.portfolio.PerformanceEventData data) {
        if ((data.getType() == feature.performance.portfolio.PortfolioPerformanceEvent.Type.REFRESH_GRAPH)) {
            SpreadAnalyzerPanel.prepareRefresh(owner);
            final SpreadAnalyzerDualExpiryContent content = (SpreadAnalyzerDualExpiryContent) owner.getContent();
            // Read before content.clear() and handed to RefreshGraphTask, which keeps it while the
            // new range of expiries still reaches past it.
            final Expiry oldExpiry = content.getExpiry();
            content.clear();
            owner.showContent(content);
            // The rebuild runs in a later event on the Swing event queue, so the cleared content
            // is shown first and the data is reloaded afterwards.
            SwingUtilities.invokeLater(new RefreshGraphTask(this, oldExpiry, content));
        } else if (data.getType() == feature.performance.portfolio.PortfolioPerformanceEvent.Type.REFERENCE_CONTRACT_SET) {
            SpreadAnalyzerPanel.updateReferenceContract(owner);
        } else if (data.getType() == feature.performance.portfolio.PortfolioPerformanceEvent.Type.BETA_REQUESTED) {
            SpreadAnalyzerPanel.requestBeta(owner);
        } else if (data.getType() == feature.performance.portfolio.PortfolioPerformanceEvent.Type.CHART_READY) {
            SpreadAnalyzerPanel.getChartReadyNotifier(owner).notifyReady();
        }
    }
}
