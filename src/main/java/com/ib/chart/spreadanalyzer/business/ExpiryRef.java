package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.SpreadAnalyzerContext;
import com.ib.chart.spreadanalyzer.SpreadContext;
import com.ib.jolt.ref.time.Expiry;

import elradex.RiskNavServices;

import java.util.List;

import jclient.MarketDataContract;

import psagg.BasicPositionIf;

/**
 * The parameters of one analysis of the spread analyzer: the contract and its positions, the
 * expiry, the reference contract of beta weighting, how far the underlying price is scanned, and
 * the context that resolved the contracts.
 */
public class ExpiryRef {
    private final MarketDataContract contract;
    private final MarketDataContract referenceUnderlying;
    private final List<BasicPositionIf> positions;
    private final Expiry expiry;
    private final double domainRangeChange;
    private final SpreadAnalyzerContext context;
    private final MarketDataContract account;
    private final MarketDataContract positionsAccount;
    private boolean portfolioGreeks;
    private double greekMultiplier = 1;
    private volatile boolean canceled;

    public ExpiryRef(MarketDataContract contract, MarketDataContract referenceUnderlying, List<BasicPositionIf> positions, Expiry expiry,
            double domainRangeChange, SpreadContext context, MarketDataContract account, MarketDataContract positionsAccount) {
        this.contract = contract;
        this.referenceUnderlying = referenceUnderlying;
        this.positions = positions;
        this.expiry = expiry;
        this.domainRangeChange = domainRangeChange;
        this.context = (SpreadAnalyzerContext) context;
        this.account = account;
        this.positionsAccount = positionsAccount;
    }

    /** The contract that is analysed. */
    public MarketDataContract getContract() {
        return contract;
    }

    /** The contract that the chart of the analysis shows. */
    public MarketDataContract getDisplayContract() {
        return contract;
    }

    /** The contract of the leg that these parameters stand for. */
    public MarketDataContract getLegContract() {
        return contract;
    }

    /** The underlying of the contract; the contract itself when it has none. */
    public MarketDataContract getUnderlying() {
        MarketDataContract underlying = contract.getUnderlying();
        return MarketDataContract.isNull(underlying) ? contract : underlying;
    }

    /** The underlying whose price the scan steps through. */
    public MarketDataContract getSelectedUnderlying() {
        return getUnderlying();
    }

    /** The underlying, or the underlying of a future underlying. */
    public MarketDataContract getUnderlyingNonFuture() {
        MarketDataContract underlying = getUnderlying();
        if (underlying.isFuture() && !MarketDataContract.isNull(underlying.getUnderlying())) {
            return underlying.getUnderlying();
        }
        return underlying;
    }

    /** The reference contract of beta weighting; undefined when the analysis is not weighted. */
    public MarketDataContract getReferenceUnderlying() {
        return referenceUnderlying;
    }

    public List<BasicPositionIf> getPositions() {
        return positions;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    /** The expiry as the number yyyymmdd; 0 without an expiry. */
    public int getExpiryId() {
        return expiry == null ? 0 : Integer.parseInt(expiry.toYYYYMMDD());
    }

    /** How far the underlying price is scanned, as a fraction of the price. */
    public double getDomainRangeChange() {
        return domainRangeChange;
    }

    public double getRange() {
        return domainRangeChange;
    }

    /** The price points on each side of the price; 0 lets the range decide. */
    public int getPricePoints() {
        return 0;
    }

    /** The scanned range below and above the price, as fractions of the price. */
    public double[] getHalfDomainRange() {
        return new double[] {domainRangeChange, domainRangeChange};
    }

    public SpreadAnalyzerContext getContext() {
        return context;
    }

    /** The client under which the scan is requested; null to take the context's. */
    public RiskNavServices.IaClientId getClientId() {
        return null;
    }

    public void setPortfolioGreeks(boolean portfolioGreeks) {
        this.portfolioGreeks = portfolioGreeks;
    }

    /** Portfolio greeks are summed with each contract's multiplier. */
    public boolean isMultiplierIncluded() {
        return portfolioGreeks;
    }

    public void setGreekMultiplier(double greekMultiplier) {
        this.greekMultiplier = greekMultiplier;
    }

    public double getCommonGreekMultiplier() {
        return greekMultiplier;
    }

    /** Whether the scan also varies the volatility. */
    public boolean isVolatilityVariationRequested() {
        return false;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public String toString() {
        return "ExpiryRef[" + contract + ", expiry=" + expiry + ", range=" + domainRangeChange + ", reference=" + referenceUnderlying
                + ", account=" + account + ", positionsAccount=" + positionsAccount + (canceled ? ", canceled" : "") + "]";
    }
}
