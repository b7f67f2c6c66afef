package jclient.record;

/** A unit of market data that a contract's records can carry. */
public enum MarketDataUnit {
    BID_PRICE,
    ASK_PRICE,
    LAST_PRICE,
    MIDPOINT_PRICE,
    DEFAULT_PLOT_MIDPOINT,
    MONETARY_MARKET_PRICE,
    TRADE_COUNT,
    IN_THE_MONEY,
    TIME_VALUE,
    ETF_NAV_BID,
    ETF_NAV_ASK,
    PL_YIELD,
    CLOSE_30_DAYS_AGO,
    CLOSE_60_DAYS_AGO,
    CLOSE_91_DAYS_AGO,
    CLOSE_182_DAYS_AGO,
    CLOSE_273_DAYS_AGO,
    CLOSE_MONTH_TO_DATE
}
