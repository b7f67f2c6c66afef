package psagg;

import java.math.BigDecimal;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

/**
 * A position that a price scan values: a size of a contract at a price.
 */
public interface BasicPositionIf {
    ContractID getConid();

    Contract.AssetType getAssetType();

    Currency getCurrency();

    /** The conid of the underlying that the position's risk is measured against. */
    ContractID getGenericUltimateUnderid();

    double getMultiplier();

    double getPrice();

    BigDecimal getSize();

    double getValue();
}
