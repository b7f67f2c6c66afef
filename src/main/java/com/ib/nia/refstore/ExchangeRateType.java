package com.ib.nia.refstore;

/**
 * Which side of the market an exchange rate is taken from.
 */
public enum ExchangeRateType {
    BID, ASK, MID
}
