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
}
