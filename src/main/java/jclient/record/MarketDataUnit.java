package jclient.record;

/** A unit of market data that a contract's records can carry, under the name of its field. */
public enum MarketDataUnit {
    BID_PRICE("bid"),
    ASK_PRICE("ask"),
    LAST_PRICE("last"),
    MIDPOINT_PRICE("midpoint"),
    DEFAULT_PLOT_MIDPOINT("midpoint"),
    MONETARY_MARKET_PRICE("monetaryMarketPrice"),
    TRADE_COUNT("tradeCount"),
    IN_THE_MONEY("inTheMoney"),
    TIME_VALUE("timeValue"),
    ETF_NAV_BID("etfNavBid"),
    ETF_NAV_ASK("etfNavAsk"),
    PL_YIELD("plYield"),
    CLOSE_30_DAYS_AGO("close30"),
    CLOSE_60_DAYS_AGO("close60"),
    CLOSE_91_DAYS_AGO("close91"),
    CLOSE_182_DAYS_AGO("close182"),
    CLOSE_273_DAYS_AGO("close273"),
    CLOSE_MONTH_TO_DATE("closeMonthToDate");

    private final String m_field;

    MarketDataUnit(String field) {
        m_field = field;
    }

    /** The value of the unit in the record; Double.MAX_VALUE when it has none. */
    public double doubleValue(SizeRecord record) {
        return record.getValue(m_field);
    }

    /** True when the record holds a value of the unit. */
    public boolean hasSourceValue(SizeRecord record) {
        return record.hasValue(m_field);
    }
}
