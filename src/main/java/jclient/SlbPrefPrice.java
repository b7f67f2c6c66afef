package jclient;

public enum SlbPrefPrice {
    SLB_PRICE_AUCTION, SLB_PRICE_BEST, SLB_PRICE_CONTINUOUS, SLB_PRICE_UNKNOWN
}
