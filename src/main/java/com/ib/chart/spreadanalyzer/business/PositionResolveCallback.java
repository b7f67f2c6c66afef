/*
 * Builds the positions for one underlying from the delivered model's portfolio and adds them to a
 * list shared with other callbacks. When the list reaches the expected size, it starts pricescan
 * response handling with the whole list.
 */
package com.ib.chart.spreadanalyzer.business;

import jalrotor.models.Callback;

import java.util.List;

import jclient.MarketDataContract;

import jalrorio.OptionPrice;

import jfix.OrderSide;

import psagg.AggregatedPricescanResponseIf;

class PositionResolveCallback implements Callback<feature.spreadanalyzer.SpreadModel> {
    private final MarketDataContract underlying;
    private final boolean skipLegs;
    private final OptionPrice strategy;
    private final int primaryValue;
    private final int secondaryValue;
    private final Integer primaryCount;
    private final Integer fallbackCount;
    private final List collected;
    private final int targetSize;
    private final AggregatedPricescanResponseIf response;
    private final RequestControl callback;
    private final ExpiryRef params;
    private final SpreadAnalyzerServiceImpl owner;

    PositionResolveCallback(SpreadAnalyzerServiceImpl owner, MarketDataContract underlying, boolean skipLegs, OptionPrice strategy, int primaryValue, int secondaryValue, Integer primaryCount, Integer fallbackCount, List collected, int targetSize, AggregatedPricescanResponseIf response, RequestControl callback, ExpiryRef params) {
        this.owner = owner;
        this.underlying = underlying;
        this.skipLegs = skipLegs;
        this.strategy = strategy;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.primaryCount = primaryCount;
        this.fallbackCount = fallbackCount;
        this.collected = collected;
        this.targetSize = targetSize;
        this.response = response;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void execute(feature.spreadanalyzer.SpreadModel ecs) {
        feature.performance.portfolio.PortfolioData portfolio = ecs.getPortfolio(underlying);
        // With skipLegs all three values are zero. With a strategy, a non-buy side negates
        // primaryValue, e.g. 3 on a sell gives -3; with no strategy the value is used as is.
        int primary = skipLegs ? 0 : (strategy != null ? (OrderSide.isBuy(strategy.getSide()) ? primaryValue : -primaryValue) : primaryValue);
        int secondary = skipLegs ? 0 : secondaryValue;
        // The count prefers primaryCount, then fallbackCount, then zero.
        int cnt = skipLegs ? 0 : (primaryCount != null ? primaryCount : (fallbackCount != null ? fallbackCount : 0));
        List resolved = SpreadAnalyzerServiceImpl.createPositions(owner, portfolio, primary, secondary, cnt);
        boolean done;
        // The add and the size test share the list's lock, and the test is equality, so dispatch
        // happens only from a call after which the list holds exactly targetSize entries.
        synchronized (collected) {
            collected.addAll(resolved);
            done = collected.size() == targetSize;
        }
        // onPriceScanResponse runs outside the lock and receives the shared list itself.
        if (done) {
            SpreadAnalyzerServiceImpl.onPriceScanResponse(ecs, response, callback, collected, params);
        }
    }
}
