package jclient;

/** Which price of a contract a value is taken from. */
public enum PriceType {
    NONE,
    DEFAULT,
    BID,
    ASK,
    BIDASK_MIDPOINT,
    BIDASK_MIDPOINT_OR_CLOSE,
    ABSOLUTE,
    DLV_PER_CONTRACT,
    OPT_PRICE,
    OPT_PRICE_PPP;

    /** The resource key of the type's label; NONE has no label. */
    public String getLabelKey() {
        return this == NONE ? "" : "PriceType_" + name();
    }

    /** A value without a price type takes no part in an order's additional parameters. */
    public boolean isAdditionalParamsExcluded() {
        return this == NONE;
    }

    /** A value per contract is in the contract's price unit. */
    public boolean hasContractUnit() {
        return this == DLV_PER_CONTRACT;
    }

    /** An absolute amount is in the default unit. */
    public boolean hasDefaultUnit() {
        return this == ABSOLUTE;
    }
}
