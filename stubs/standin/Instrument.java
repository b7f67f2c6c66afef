/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): one
 * instrument of its data file with its current prices.
 */
package standin;

import java.math.BigDecimal;

/**
 * An instrument and its quote. Stocks, futures and currencies carry their own prices in the data
 * file; an option names its underlying, and its prices are computed from the underlying's
 * price and volatility (see MarketData.price).
 */
public class Instrument {
    private final int m_conid;
    private final String m_symbol;
    private final String m_secType;
    private final String m_exchange;
    private final String m_currency;
    private final String m_description;
    private final double m_multiplier;
    private final double m_volatility;
    private final String m_expiry;
    private final double m_strike;
    private final String m_right;
    private final int m_underlying;
    private final double m_close;
    private double m_last;
    private double m_bid;
    private double m_ask;
    private double m_high;
    private double m_low;
    private long m_volume;

    public Instrument(String[] row) {
        m_conid = Integer.parseInt(row[0]);
        m_symbol = row[1];
        m_secType = row[2];
        m_exchange = row[3];
        m_currency = row[4];
        m_description = row[5];
        m_close = number(row[6]);
        m_last = number(row[7]);
        m_bid = number(row[8]);
        m_ask = number(row[9]);
        m_volume = (long) number(row[10]);
        m_multiplier = row[11].isEmpty() ? 1 : number(row[11]);
        m_volatility = number(row[12]);
        m_expiry = row[13];
        m_strike = number(row[14]);
        m_right = row[15];
        m_underlying = row[16].isEmpty() ? 0 : Integer.parseInt(row[16]);
        m_high = Math.max(m_close, m_last);
        m_low = Math.min(m_close, m_last);
    }

    private static double number(String text) {
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public int getConid() {
        return m_conid;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getSecType() {
        return m_secType;
    }

    public String getExchange() {
        return m_exchange;
    }

    public String getCurrency() {
        return m_currency;
    }

    public String getDescription() {
        return m_description;
    }

    public double getMultiplier() {
        return m_multiplier;
    }

    public double getVolatility() {
        return m_volatility;
    }

    public String getExpiry() {
        return m_expiry;
    }

    public double getStrike() {
        return m_strike;
    }

    public String getRight() {
        return m_right;
    }

    public int getUnderlying() {
        return m_underlying;
    }

    public boolean isOption() {
        return m_underlying != 0;
    }

    /**
     * The local symbol: the symbol, and for an option its expiry, right and strike.
     */
    public String getLocalSymbol() {
        return isOption() ? m_symbol + " " + m_expiry + " " + m_right + " "
                + BigDecimal.valueOf(m_strike).stripTrailingZeros().toPlainString() : m_symbol;
    }

    public synchronized double getClose() {
        return m_close;
    }

    public synchronized double getLast() {
        return m_last;
    }

    public synchronized double getBid() {
        return m_bid;
    }

    public synchronized double getAsk() {
        return m_ask;
    }

    public synchronized double getHigh() {
        return m_high;
    }

    public synchronized double getLow() {
        return m_low;
    }

    public synchronized long getVolume() {
        return m_volume;
    }

    /**
     * Sets the quote of an instrument whose prices are computed.
     */
    synchronized void setQuote(double last, double bid, double ask) {
        m_last = last;
        m_bid = bid;
        m_ask = ask;
    }

    /**
     * Records a trade: the last price and the day's range and volume change, and the bid and ask
     * move with the price, keeping their spread.
     */
    synchronized void trade(double price, long quantity) {
        double move = price - m_last;
        m_last = price;
        m_bid += move;
        m_ask += move;
        m_high = Math.max(m_high, price);
        m_low = Math.min(m_low, price);
        m_volume += quantity;
    }
}
