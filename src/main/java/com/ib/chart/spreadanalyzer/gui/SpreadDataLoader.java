package com.ib.chart.spreadanalyzer.gui;

import feature.performance.portfolio.MarketDataSource;
import feature.spreadanalyzer.ContractSelection;
import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.MarketDataContract;

/**
 * Loads the data of a spread chart's content: each contract of the content is collected; once all
 * are, their market data is checked, the user is asked when it is not live, and the chart is shown
 * the content again.
 */
class SpreadDataLoader {
    private final MarketDataSource m_portfolio;

    SpreadDataLoader(MarketDataSource portfolio) {
        m_portfolio = portfolio;
    }

    /** Starts loading the content into the chart. */
    void load(SpreadAnalyzerContent content, BaseSpreadChart<?, ?, ?> analyzer) {
        Set<MarketDataContract> pending = ConcurrentHashMap.newKeySet();
        ContentDataCollector collector = new ContentDataCollector(this, content, analyzer, pending, new AtomicInteger(), m_portfolio,
                m_portfolio.getDebugArea());
        for (MarketDataContract contract : content.getContracts().keySet()) {
            collector.onContract(contract);
        }
    }

    /** All contracts of the content are in: the source starts a new round and their data is checked. */
    @SuppressWarnings("unchecked")
    static void requestData(SpreadDataLoader loader, SpreadAnalyzerContent content, Set pending, BaseSpreadChart analyzer,
            MarketDataSource portfolio) {
        portfolio.onFetchingBegins();
        new ContentSelectionHandler(loader, analyzer, content, pending).execute(new ContractSelection(pending));
    }

    /** Shows the content in the chart again, unless the chart was closed or shows other content by now. */
    @SuppressWarnings("unchecked")
    static void refresh(SpreadDataLoader loader, SpreadAnalyzerContent content, Set pending, BaseSpreadChart analyzer) {
        if (analyzer.isClosed() || content != analyzer.getContent()) {
            return;
        }
        pending.clear();
        analyzer.updateContent(content);
    }
}
