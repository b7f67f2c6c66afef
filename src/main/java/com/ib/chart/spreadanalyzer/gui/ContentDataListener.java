/*
 * Handles the result of a contract lookup for one chart content: a found contract goes to
 * SpreadAnalyzerPanel.addContract with the owning panel and that content.
 */
package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import jclient.MarketDataContract;

import jutils.ErrorLog;

class ContentDataListener implements trader.common.data.ContractLookupListener {
    final SpreadAnalyzerDualExpiryContent content;
    final SpreadAnalyzerPanel owner;

    ContentDataListener(SpreadAnalyzerPanel owner_, SpreadAnalyzerDualExpiryContent content_) {
        this.owner = owner_;
        this.content = content_;
    }

    @Override
    public void contractFound(MarketDataContract contract) {
        SpreadAnalyzerPanel.addContract(owner, content, contract);
    }

    @Override
    public void contractNotFound(final String symbolOrConId) {
        // A failed lookup only logs the symbol or conId.
        ErrorLog.err(symbolOrConId);
    }
}
