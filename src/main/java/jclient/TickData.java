package jclient;

import generictick.DividendData;

/**
 * The data of a contract that arrives in generic ticks, such as its projected dividends.
 */
public class TickData {
    private volatile DividendData m_dividendData;

    /** The projected dividends, or null until they arrived. */
    public DividendData getDividendData() {
        return m_dividendData;
    }
}
