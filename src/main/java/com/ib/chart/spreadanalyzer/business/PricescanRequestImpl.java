/*
 * Supplies the pricescan engine with its inputs for one set of parameters: prices, implied
 * volatilities, positions, contract parameters, interest rates and grid settings. Data comes from
 * the maps and positions given at construction, from the ExpiryRef parameters and from the spread
 * model. When the prices map lacks an entry, it falls back to portfolio or live market prices.
 * Conids are turned into contracts through SpreadAnalyzerServiceImpl.contractFor.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Holder;

import feature.performance.portfolio.PortfolioData;

import elradex.AppEnvironment;
import ia.jalvatra.JalvaTraPermissions;

import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;
import jclient.record.MarketPrices;

import jfix.IconHolder;
import jfix.InstrumentDetails;

import jutils.ErrorLog;

import psagg.AggregatedPricescanRequestIf;
import psagg.BasicPositionIf;
import psagg.ContractParameterIf;

import calvarel.ia.PriceVarianceRelation;

import com.ib.chart.spreadanalyzer.SpreadUtils;

/**
 * Pricescan request implementation.
 */
final class PricescanRequestImpl implements AggregatedPricescanRequestIf {
    /**
     * prices is keyed by the int conid, while volatilities is keyed by MarketDataContract through
     * SpreadAnalyzerServiceImpl.contractFor.
     */
    private final Map prices;
    private final Map volatilities;
    private final List positions;
    private final ExpiryRef params;
    /**
     * Returned unchanged, boxed to Integer, by getHalfGridCount.
     */
    private final int halfGridCount;
    private final feature.spreadanalyzer.SpreadModel ecs;

    PricescanRequestImpl(feature.spreadanalyzer.SpreadModel ecs, ExpiryRef params, Map prices, List positions, Map volatilities, int halfGridCount) {
        this.ecs = ecs;
        this.params = params;
        this.prices = prices;
        this.positions = positions;
        this.volatilities = volatilities;
        this.halfGridCount = halfGridCount;
    }

    /**
     * Returns null for the invalid conid or for a conid with no contract; otherwise it returns the
     * model's portfolio for that contract.
     */
    private PortfolioData getPortfolio(ContractID conid) {
        MarketDataContract c = (conid == ContractID.INVALID_CONID) ? MarketDataContract.NONE : SpreadAnalyzerServiceImpl.contractFor(conid);

        if(MarketDataContract.isNull(c)) {
            return null;
        }

        return ecs.getPortfolio(SpreadAnalyzerServiceImpl.contractFor(conid));
    }

    /**
     * A contract that cannot be found, or one exempt from price categories, is never reported
     * invalid. Otherwise the price is invalid exactly when the risk info for the conid grants no
     * access.
     */
    @Override
    public boolean isPriceInvalidCategory(ContractID conid) {
        MarketDataContract c = SpreadAnalyzerServiceImpl.contractFor(conid);

        if(MarketDataContract.isNull(c)
                || c.getDetails().isPriceCategoryExempt()) {
            return false;
        }

        boolean hasAccess = JalvaTraPermissions.hasAccess(ecs.getRiskInfo(Integer.valueOf(conid.getConid())));

        return !hasAccess;
    }

    /**
     * A missing selected underlying and a conid of -1 both yield INVALID_CONID rather than null.
     */
    @Override
    public ContractID getSelectedUnderlyingConid() {
        int conid;
        if(MarketDataContract.isNull(params.getSelectedUnderlying()))
            return ContractID.INVALID_CONID;

        conid = params.getSelectedUnderlying().getConid();
        if (conid != -1)
            return new ContractID(params.getSelectedUnderlying().getConid());
        else
            return ContractID.INVALID_CONID;
    }

    @Override
    public PriceVarianceRelation getPrimaryInfo(ContractID con) {
        return null;
    }

    /**
     * Lookup order is the prices map first, then the live price of the reference underlying when
     * the conid matches it. Next comes a price from the contract's portfolio, then the contract's
     * live market price. Double.MAX_VALUE is returned when no contract is found.
     */
    @Override
    public Double getPrice(ContractID con) {
        // The int conid is autoboxed, so the map must be keyed by Integer for the lookup to match.
        Double res = (Double) prices.get(con.getConid());
        if (res == null) {
            PortfolioData portfolio;
            if (!MarketDataContract.isNull(params.getReferenceUnderlying()) && ((con.getConid()) == params.getReferenceUnderlying().getConid())) {
                return MarketPrices.getPrice(params.getReferenceUnderlying());

            }
            portfolio = getPortfolio(con);

            // PortfolioData.NONE is treated like a missing portfolio.
            if (portfolio != null && portfolio != PortfolioData.NONE) {
                return SpreadUtils.getPrice(portfolio, 1);
            }
            MarketDataContract c = (con == ContractID.INVALID_CONID) ? MarketDataContract.NONE : SpreadAnalyzerServiceImpl.contractFor(con);
            return MarketDataContract.isNull(c) ? Double.MAX_VALUE : MarketPrices.getPrice(c);
        } else {
            return res;
        }
    }


    @Override
    public List<BasicPositionIf> getPositions() {
        return positions;
    }

    /**
     * The rate is requested by currency code, and InterestRateCallback fills the caller's holder
     * when the service calls back, not this method itself.
     */
    @Override
    public void getInterestRate(Currency currency,
                                    Holder<InterestRate> callback) {
        AppEnvironment
                .getInstance()
                .getInterestRateService()
                .requestRate(currency.toString(), new InterestRateCallback(
                                this, callback));
    }

    /**
     * Returns null when there is no holder for the contract, when it has no volatility, or when
     * the value fails ErrorLog.isValid.
     */
    @Override
    public Double getImpliedVolatility(ContractID con) {
        EcHolder volatility = ((EcHolder) volatilities.get(SpreadAnalyzerServiceImpl.contractFor(con)));

        Double res = volatility == null ? null : volatility.getVolatility();
        return res == null ? null : ErrorLog.isValid(res.doubleValue()) ? res : null;
    }

    @Override
    public Expiry getBaseDate() {
        return params.getExpiry();
    }

    /**
     * The base currency is fixed, and getConversionRate converts other currencies by their code.
     */
    @Override
    public Currency getBaseCurrency() {
        return Currency.USD;
    }

    /**
     * A null currency, or one with an empty code, converts at 1.0; otherwise the rate comes from
     * IconHolder.
     */
    @Override
    public double getConversionRate(Currency currency) {
        return (currency == null) ? 1.0D : (ErrorLog.isEmpty(currency.toString())) ? 1.0D
                : IconHolder.getInstance().getRate(currency.toString());
    }

    @Override
    public String getDebugStringForContract(ContractID conid) {
        return "debug: " + conid;
    }

    /**
     * When the hierarchy has no MarketDataContract for the conid, details and description come from its
     * ContractInfo instead.
     */
    @Override
    public ContractParameterIf getContractParam(ContractID conid) {
        MarketDataContract c = ecs.getContract(Integer.valueOf(conid.getConid()));
        String description;
        InstrumentDetails details;

        if (MarketDataContract.isNull(c)) {
            feature.spreadanalyzer.ContractInfo confMgr = ecs.getContractInfo(conid.getConid());
            details = confMgr.getDetails();
            description = confMgr.getDescription();
        } else {
            details = c.getDetails();
            description = c.getDescription();
        }

        return SpreadAnalyzerServiceImpl.createParameter(ecs, conid, details, description);
    }

    @Override
    public Double getExpectedDomainRangeChange() {
        return params.getDomainRangeChange();
    }

    /**
     * Returns the inverse of params.isMultiplierIncluded.
     */
    @Override
    public boolean isContractMultiplierExcludedInGreekAggregations() {
        return params.isMultiplierIncluded() ? false : true;
    }

    @Override
    public double getCommonGreekMultiplier() {
        return params.getCommonGreekMultiplier();
    }

    @Override
    public Integer getHalfGridCount() {
        return halfGridCount;
    }

    /**
     * Appends expiry, domain range change, selected underlying, positions, model and volatilities
     * to the default object text.
     */
    @Override
    public String toString() {
        StringBuilder builder = ErrorLog.append(new StringBuilder(super.toString()), "expiry", params.getExpiry());
        ErrorLog.append(builder, "domainRangeChangePercentage", Double.valueOf(params.getDomainRangeChange()));
        ErrorLog.append(builder, "selectedUnderlying", params.getSelectedUnderlying());
        ErrorLog.append(builder, "positions", positions);
        ErrorLog.append(builder, "ecs", ecs);
        ErrorLog.append(builder, "volatilities", volatilities);

        return builder.toString();
    }

    @Override
    public double[] getExpectedHalfDomainRange() {
        return params.getHalfDomainRange();
    }

    @Override
    public boolean isVolatilityVariaitionRequested() {
        return params.isVolatilityVariationRequested();
    }

    /**
     * An undefined reference underlying gives null here and false from isBetaWeighted, so beta
     * weighting is on exactly when a reference contract id is returned.
     */
    @Override
    public ContractID getReferenceContractId() {
        return MarketDataContract.isUndefined(params.getReferenceUnderlying()) ? null : new ContractID(params.getReferenceUnderlying()
                .getConid());
    }

    @Override
    public boolean isBetaWeighted() {
        return MarketDataContract.isUndefined(params.getReferenceUnderlying()) ? false : true;
    }

    @Override
    public boolean isModelIvUsedInGreekCalculations() {
        return true;
    }
}
