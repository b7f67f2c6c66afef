package jclient;

public enum MarketDataSettings {
    PORTFOLIO_TICKS
}
