package jclient;

/**
 * The price that a stock loan order prefers.
 */
public enum SlbPrefPrice {
    SLB_PRICE_UNKNOWN,
    SLB_PRICE_BEST,
    SLB_PRICE_CONTINUOUS,
    SLB_PRICE_AUCTION
}
