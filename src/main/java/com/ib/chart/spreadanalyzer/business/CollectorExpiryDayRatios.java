package com.ib.chart.spreadanalyzer.business;

import elradex.RiskNavServices.IaClientId;

import feature.performance.portfolio.ExpiryDayRatios;
import feature.performance.portfolio.MarketDataSource;
import feature.performance.portfolio.PortfolioData;
import feature.performance.portfolio.PortfolioEntry;

import jclient.Contract;
import jclient.MarketDataContract;
import jclient.PriceType;
import jclient.record.CollectorQuoteRecord;

import jutils.ChartLogWriter.DebugArea;

/**
 * Expiry day ratios that an analysis works out from its own data: the market data that the
 * service's shared collector gathers, seen through a local cache of the analysis.
 */
public class CollectorExpiryDayRatios extends ExpiryDayRatios implements MarketDataSource {
    private final LocalMarketDataCollector m_local;

    CollectorExpiryDayRatios(SharedMarketDataCollector collector) {
        m_local = LocalMarketDataCollector.of(collector);
    }

    /**
     * The market data that an analysis with the ratios prices its contracts with: the ratios' own,
     * or a collector of the analysis' own for DEFAULT and for ratios that come with none.
     */
    public static MarketDataSource marketDataOf(ExpiryDayRatios ratios) {
        return ratios instanceof MarketDataSource && ratios != ExpiryDayRatios.DEFAULT
                ? (MarketDataSource) ratios
                : new CollectorExpiryDayRatios(new SharedMarketDataCollector());
    }

    @Override
    public PortfolioEntry getEntry(Contract contract) {
        return m_local.getEntry(contract);
    }

    @Override
    public PortfolioEntry getEntryView(Contract contract) {
        return m_local.getEntryView(contract);
    }

    /** The market data that the analysis holds for the contract. */
    @Override
    public PortfolioData getData(MarketDataContract contract) {
        return m_local.getEntry(contract);
    }

    @Override
    public DebugArea getDebugArea() {
        return m_local.getDebugArea();
    }

    @Override
    public IaClientId getClientId() {
        return m_local.getClientId();
    }

    @Override
    public PriceType getPriceType() {
        return m_local.getPriceType();
    }

    @Override
    public boolean isReadOnly() {
        return m_local.isReadOnly();
    }

    @Override
    public void onFetchingBegins() {
        m_local.onFetchingBegins();
    }

    @Override
    public void applyRecord(Contract contract, CollectorQuoteRecord record) {
        m_local.applyRecord(contract, record);
    }

    @Override
    public void applyRelated(Contract target, Contract source) {
        m_local.applyRelated(target, source);
    }

    @Override
    public void applyRelatedFlagged(Contract target, Contract source, boolean backwardNotForward) {
        m_local.applyRelatedFlagged(target, source, backwardNotForward);
    }
}
