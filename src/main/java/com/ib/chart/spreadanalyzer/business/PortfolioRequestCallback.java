/*
 * Turns a resolved spread model into an ExpiryRef for one underlying and passes it to the next
 * callback. The account, quantities and position list come from the positions host when it is
 * present and loaded. Otherwise they fall back to the context's hierarchy contracts and to
 * positions built from portfolio data. Greek settings are applied last, just before the chain
 * continues.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.MarketDataHolder;
import com.ib.chart.spreadanalyzer.SpreadContext;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.GreeksType;

import jalrotor.models.Callback;

import java.util.List;

import jclient.MarketDataContract;

class PortfolioRequestCallback implements Callback<feature.spreadanalyzer.SpreadModel> {
    private final Expiry expiry;
    private final MarketDataContract referenceUnderlying;
    private final MarketDataContract underlying;
    private final double domainRangeChange;
    private final GreeksType greeksType;
    private final int legIndex;
    private final feature.performance.portfolio.MarketDataSource portfolio;
    private final feature.probabilitylab.positions.PositionsHost positionsSource;
    private final Callback next;
    private final SpreadContext wrapper;
    private final SpreadAnalyzerServiceImpl owner;

    PortfolioRequestCallback(SpreadAnalyzerServiceImpl aKey, feature.probabilitylab.positions.PositionsHost positionsSource, SpreadContext wrapper, MarketDataContract underlying, int legIndex, feature.performance.portfolio.MarketDataSource portfolio, MarketDataContract referenceUnderlying, Expiry expiry, double domainRangeChange, GreeksType greeksType, Callback nextCallback) {
        this.owner = aKey;
        this.positionsSource = positionsSource;
        this.wrapper = wrapper;
        this.underlying = underlying;
        this.legIndex = legIndex;
        this.portfolio = portfolio;
        this.referenceUnderlying = referenceUnderlying;
        this.expiry = expiry;
        this.domainRangeChange = domainRangeChange;
        this.greeksType = greeksType;
        this.next = nextCallback;
    }

    @Override
    public void execute(feature.spreadanalyzer.SpreadModel ecs) {
        // Without a host, or before it has loaded, the account falls back to the first contract of
        // the context's hierarchy rather than of the delivered model.
        MarketDataContract account = (positionsSource == null) ? SpreadAnalyzerServiceImpl.firstContractOf(wrapper.getEcs()) : (positionsSource.isLoaded() ? positionsSource.getSelectedAccount() : SpreadAnalyzerServiceImpl.firstContractOf(wrapper.getEcs()));

        feature.probabilitylab.positions.PositionData positionData = (positionsSource == null) ? null : positionsSource.snapshotFor(underlying, legIndex);
        // Stays null when there is no snapshot or the underlying has no secondary count; the
        // position arguments below map that null to zero.
        Integer accountsQty = (positionData == null) ? null : positionData.getSecondaryCounts().get(underlying);
        boolean positionAccount = positionData == null ? false : positionData.getAccounts().contains(underlying);
        MarketDataContract positionsAccount = (positionsSource == null) ? SpreadAnalyzerServiceImpl.chooseContractOf(wrapper.getEcs()) : (positionsSource.isLoaded() ? positionsSource.getAccount() : SpreadAnalyzerServiceImpl.chooseContractOf(wrapper.getEcs()));
        // A loaded host supplies positions directly; otherwise they are created from portfolio
        // data, and a synthetic underlying with an unloaded portfolio gets a fresh
        // MarketDataHolder instead. If the underlying is among the snapshot's accounts the three
        // numbers are 0, 0, 0; otherwise they are 1, legIndex and the quantity, e.g. legIndex 2
        // with quantity 5 gives 1, 2, 5.
        List positions = (positionsSource != null && positionsSource.isLoaded()) ? positionsSource.getPositions(wrapper) : SpreadAnalyzerServiceImpl.createPositions(this.owner, underlying.isSynthetic() ? (!portfolio.isLoaded() ? new MarketDataHolder(underlying) : portfolio.getData(underlying)) : portfolio.getData(underlying),
                positionAccount ? 0 : 1, positionAccount ? 0 : legIndex, positionAccount ? 0 : (accountsQty == null ? 0 : accountsQty));
        ExpiryRef positionParams = new ExpiryRef(underlying, referenceUnderlying, positions, expiry, domainRangeChange, wrapper, account, positionsAccount);
        // Portfolio greeks take priority; otherwise an underlying carrying a non-null greek
        // multiplier also switches to portfolio greeks and forwards the multiplier value.
        if (greeksType == GreeksType.Portfolio) {
            positionParams.setPortfolioGreeks(true);
        } else if (underlying.hasGreekMultiplier() && underlying.getGreekMultiplier() != null) {
            positionParams.setPortfolioGreeks(true);
            positionParams.setGreekMultiplier(underlying.getGreekMultiplier().getValue());
        }
        next.execute(positionParams);
    }

}
