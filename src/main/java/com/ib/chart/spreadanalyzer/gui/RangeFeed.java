/*
 * Feeds each changed price of its instrument into a DomainRangeUpdater. When the current content
 * has settings, their volatility is copied in first; then the value is passed on, and the domain
 * range is recomputed and applied.
 */
package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

import jclient.MarketDataContract;

class RangeFeed extends ContractFeed {

    final DomainRangeUpdater updater;

    RangeFeed(DomainRangeUpdater updater, MarketDataContract instrument) {
        super(instrument);
        this.updater = updater;
    }

    @Override
    public void onValue(double value, boolean isFrozen) {
        SpreadAnalyzerContentMulti content = updater.owner.getCurrentContent();
        if (content.getSettings() != null) {
            updater.setVolatility(content.getSettings().getVolatility());
        }
        updater.onUnderlyingVolatility(value);
        updater.refreshDomainRange();
        updater.updateDomain(true);
    }
}
