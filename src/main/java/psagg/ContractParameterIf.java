package psagg;

import java.math.BigDecimal;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

/**
 * The terms of a contract that a price scan needs to value it.
 */
public interface ContractParameterIf {
    ContractID getConid();

    Contract.AssetType getAssetType();

    String getLabel();

    Currency getCurrency();

    /** The second currency of a currency pair; null for other contracts. */
    Currency getForeignCurrency();

    double getMultiplier();

    /** The expiry of a derivative; null for others. */
    Expiry getExpiry();

    BigDecimal getStrike();

    Right getRight();

    ContractID getUnderlyingConid();

    /** The underlying at the root of the contract's underlyings. */
    ContractParameterIf getGenericUltimateUnderlying();

    double getBeta(ContractID benchmark);

    double getCorrelation();

    boolean hasEconomicValueRule();

    /**
     * The right of an option contract.
     */
    public enum Right {
        CALL,
        PUT
    }
}
