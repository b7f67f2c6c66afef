package psagg;

import java.util.List;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Holder;

import calvarel.ia.PriceVarianceRelation;

/**
 * What a price scan of a whole portfolio asks the client for; the results of the positions are
 * added up in one currency.
 */
public interface AggregatedPricescanRequestIf {
    List<BasicPositionIf> getPositions();

    ContractParameterIf getContractParam(ContractID conid);

    Expiry getBaseDate();

    Double getPrice(ContractID conid);

    Double getImpliedVolatility(ContractID conid);

    void getInterestRate(Currency currency, Holder<InterestRate> holder);

    /** True when the contract's price cannot be used. */
    boolean isPriceInvalidCategory(ContractID conid);

    ContractID getSelectedUnderlyingConid();

    /** The reference contract of beta weighting; null without one. */
    ContractID getReferenceContractId();

    PriceVarianceRelation getPrimaryInfo(ContractID conid);

    Currency getBaseCurrency();

    /** The rate from the currency to the base currency. */
    double getConversionRate(Currency currency);

    String getDebugStringForContract(ContractID conid);

    Double getExpectedDomainRangeChange();

    double[] getExpectedHalfDomainRange();

    Integer getHalfGridCount();

    boolean isContractMultiplierExcludedInGreekAggregations();

    double getCommonGreekMultiplier();

    boolean isVolatilityVariaitionRequested();

    boolean isBetaWeighted();

    boolean isModelIvUsedInGreekCalculations();
}
