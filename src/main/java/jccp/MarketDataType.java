package jccp;

/**
 * The kind of market data a subscription asks for: live top of book, or the last values frozen at
 * the close.
 */
public enum MarketDataType {
    TOP,
    FROZEN_TOP
}
