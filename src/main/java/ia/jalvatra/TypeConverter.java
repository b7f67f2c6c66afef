package ia.jalvatra;

import com.ib.jolt.ref.contract.Contract;

import jfix.InstrumentDetails;
import jfix.OptionRight;

import psagg.ContractParameterIf;

/**
 * Converts the client's contract types into those of the risk engine.
 */
public final class TypeConverter {
    private TypeConverter() {
    }

    /** The asset type of a security type; UNKNOWN for types the engine has none for. */
    public static Contract.AssetType toAssetType(InstrumentDetails secType) {
        if (secType == InstrumentDetails.STOCK)
            return Contract.AssetType.STOCK;
        if (secType == InstrumentDetails.OPTION)
            return Contract.AssetType.OPTION;
        if (secType == InstrumentDetails.FUTURE)
            return Contract.AssetType.FUTURE;
        if (secType == InstrumentDetails.FUTURE_OPTION)
            return Contract.AssetType.FUTURE_OPTION;
        if (secType == InstrumentDetails.WARRANT)
            return Contract.AssetType.WARRANT;
        if (secType == InstrumentDetails.BOND)
            return Contract.AssetType.BOND;
        if (secType == InstrumentDetails.CASH)
            return Contract.AssetType.CASH;
        if (secType == InstrumentDetails.INDEX)
            return Contract.AssetType.INDEX;
        if (secType == InstrumentDetails.FUND)
            return Contract.AssetType.FUND;
        if (secType == InstrumentDetails.COMBO)
            return Contract.AssetType.COMBO;
        return Contract.AssetType.UNKNOWN;
    }

    /** The right of an option; null for a contract that is not an option. */
    public static ContractParameterIf.Right toRight(OptionRight right) {
        if (right == OptionRight.CALL)
            return ContractParameterIf.Right.CALL;
        if (right == OptionRight.PUT)
            return ContractParameterIf.Right.PUT;
        return null;
    }
}
