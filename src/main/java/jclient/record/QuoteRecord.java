package jclient.record;

import java.text.NumberFormat;

import feature.mutualfundcomparison.FundQuoteResult;
import generictick.TickEntry;
import jmarketrules.PriceRule;

/**
 * The quote of a contract: bid, ask, last, high, low and close with their sizes, the state of
 * the data (live, delayed, frozen) and the values it had before the last update.
 */
public class QuoteRecord extends SizeRecord implements RecordEntry {
    private final SizeRecord m_previous = new SizeRecord();
    private volatile boolean m_live;
    private volatile boolean m_delayed;
    private volatile boolean m_frozen;
    private volatile boolean m_bidFlagged;
    private volatile boolean m_askFlagged;
    private volatile PriceRule m_priceRule;
    private volatile int m_fractionDigits = 2;
    private volatile FundQuoteResult m_quoteResult;

    /** Stores a value; the values before the update remain readable as the previous record. */
    @Override
    public void update(String field, double value) {
        synchronized (m_previous) {
            m_previous.copyFrom(this);
            super.update(field, value);
        }
    }

    /** Records the state of the data: live or delayed, and whether it is frozen. */
    public void setState(boolean live, boolean delayed, boolean frozen) {
        m_live = live;
        m_delayed = delayed;
        m_frozen = frozen;
    }

    public void setFlags(boolean bidFlagged, boolean askFlagged) {
        m_bidFlagged = bidFlagged;
        m_askFlagged = askFlagged;
    }

    public void setPriceRule(PriceRule rule, int fractionDigits) {
        m_priceRule = rule;
        m_fractionDigits = fractionDigits;
    }

    public SizeRecord getPrevious() {
        return m_previous;
    }

    /** True when the last update changed the bid price. */
    public boolean isBidChanged() {
        return getBidPrice() != m_previous.getBidPrice();
    }

    public boolean isAskChanged() {
        return getAskPrice() != m_previous.getAskPrice();
    }

    public boolean isLive() {
        return m_live;
    }

    public boolean isDelayed() {
        return m_delayed;
    }

    public boolean isFrozen() {
        return m_frozen;
    }

    /** Live data that is not frozen. */
    public boolean isRealtime() {
        return m_live && !m_frozen;
    }

    /** True when the record holds a bid, an ask or a last price. */
    public boolean isValid() {
        return hasBid() || hasAsk() || hasLast();
    }

    public boolean isBidFlagged() {
        return m_bidFlagged;
    }

    public boolean isAskFlagged() {
        return m_askFlagged;
    }

    /** The price rule of the contract; the same for every unit of its data. */
    public PriceRule getPriceRule(MarketDataUnit unit) {
        return m_priceRule;
    }

    public double getBid() {
        return getBidPrice();
    }

    public double getAsk() {
        return getAskPrice();
    }

    public double bid() {
        return getBidPrice();
    }

    public double ask() {
        return getAskPrice();
    }

    public boolean hasBid() {
        return hasValue("bid");
    }

    public boolean hasAsk() {
        return hasValue("ask");
    }

    public boolean hasBidPrice() {
        return hasBid();
    }

    public boolean hasAskPrice() {
        return hasAsk();
    }

    public double getLast() {
        return getLastPrice();
    }

    public boolean hasLast() {
        return hasValue("last");
    }

    public boolean hasLastPrice() {
        return hasLast();
    }

    public double getLastTradePrice() {
        return getValue("lastTrade");
    }

    public double getClosePrice() {
        return getValue("close");
    }

    public boolean hasClosePrice() {
        return hasValue("close");
    }

    public double getHighPrice() {
        return getValue("high");
    }

    public double getLowPrice() {
        return getValue("low");
    }

    /** The fund comparison answer last received for the contract, or null. */
    public FundQuoteResult getQuoteResult() {
        return m_quoteResult;
    }

    public void setQuoteResult(FundQuoteResult quoteResult) {
        m_quoteResult = quoteResult;
    }

    /** The price with its display text, or null while the record has no price. */
    public TickEntry getTickEntry() {
        double price = getPrice();
        return jutils.ErrorLog.isSet(price) ? new TickEntry(price, formatPrice(price)) : null;
    }

    /** The last price, else the midpoint of bid and ask, else the close. */
    public double getPrice() {
        if (hasLast()) {
            return getLast();
        }
        if (hasBid() && hasAsk()) {
            return (getBid() + getAsk()) / 2;
        }
        return getClosePrice();
    }

    public int getBidSizeValue() {
        return getBidSize();
    }

    public int getAskSizeValue() {
        return getAskSize();
    }

    public int getLastSizeValue() {
        return getLastSize();
    }

    public String getBidPriceText() {
        return formatPrice(getBidPrice());
    }

    public String getAskPriceText() {
        return formatPrice(getAskPrice());
    }

    public String getLastPriceText() {
        return formatPrice(getLastPrice());
    }

    public String getLastTradePriceText() {
        return formatPrice(getLastTradePrice());
    }

    public String getHighPriceText() {
        return formatPrice(getHighPrice());
    }

    public String getLowPriceText() {
        return formatPrice(getLowPrice());
    }

    public String getBidSizeText() {
        return formatSize(getBidSize());
    }

    public String getAskSizeText() {
        return formatSize(getAskSize());
    }

    public String getLastSizeText() {
        return formatSize(getLastSize());
    }

    /** The price with the contract's fraction digits, or "" when there is none. */
    protected String formatPrice(double v) {
        if (v == Double.MAX_VALUE || Double.isNaN(v)) {
            return "";
        }
        NumberFormat f = NumberFormat.getNumberInstance();
        f.setGroupingUsed(false);
        f.setMinimumFractionDigits(m_fractionDigits);
        f.setMaximumFractionDigits(m_fractionDigits);
        return f.format(v);
    }

    private static String formatSize(int v) {
        if (v == Integer.MAX_VALUE) {
            return "";
        }
        return String.valueOf(v);
    }
}
