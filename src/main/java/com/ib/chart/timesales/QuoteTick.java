package com.ib.chart.timesales;

/**
 * A quote of the time and sales tape: bid and ask with their sizes, their changes from the quote
 * before, and whether each side was marked by the exchange.
 */
public class QuoteTick {

	private final long m_time;
	private final double m_bid;
	private final double m_bidSize;
	private final double m_bidChange;
	private final boolean m_bidMarked;
	private final double m_ask;
	private final double m_askSize;
	private final double m_askChange;
	private final boolean m_askMarked;

	public QuoteTick(long time, double bid, double bidSize, double bidChange, boolean bidMarked, double ask, double askSize,
			double askChange, boolean askMarked) {
		m_time = time;
		m_bid = bid;
		m_bidSize = bidSize;
		m_bidChange = bidChange;
		m_bidMarked = bidMarked;
		m_ask = ask;
		m_askSize = askSize;
		m_askChange = askChange;
		m_askMarked = askMarked;
	}

	public long getTime() {
		return m_time;
	}

	public double getBid() {
		return m_bid;
	}

	public double getBidSize() {
		return m_bidSize;
	}

	public double getBidChange() {
		return m_bidChange;
	}

	public boolean isBidMarked() {
		return m_bidMarked;
	}

	public double getAsk() {
		return m_ask;
	}

	public double getAskSize() {
		return m_askSize;
	}

	public double getAskChange() {
		return m_askChange;
	}

	public boolean isAskMarked() {
		return m_askMarked;
	}
}
