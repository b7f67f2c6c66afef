package com.ib.chart.timesales;

/**
 * A trade of the time and sales tape: its price and size, the change from the trade before, where
 * it was made, its sale conditions, and whether it was marked (flagged) by the exchange.
 */
public class TradeTick {

	private final long m_time;
	private final double m_price;
	private final double m_size;
	private final double m_change;
	private final String m_exchange;
	private final String m_conditions;
	private final String m_specialConditions;
	private final boolean m_marked;

	public TradeTick(long time, double price, double size, double change, String exchange, String conditions,
			String specialConditions, boolean marked) {
		m_time = time;
		m_price = price;
		m_size = size;
		m_change = change;
		m_exchange = exchange;
		m_conditions = conditions;
		m_specialConditions = specialConditions;
		m_marked = marked;
	}

	public long getTime() {
		return m_time;
	}

	public double getPrice() {
		return m_price;
	}

	public double getSize() {
		return m_size;
	}

	/** The price change from the trade before: above zero for an up tick. */
	public double getChange() {
		return m_change;
	}

	public String getExchange() {
		return m_exchange;
	}

	/** The sale condition codes of the trade, or null. */
	public String getConditions() {
		return m_conditions;
	}

	/** The special conditions (such as out of sequence), or null. */
	public String getSpecialConditions() {
		return m_specialConditions;
	}

	public boolean isMarked() {
		return m_marked;
	}
}
