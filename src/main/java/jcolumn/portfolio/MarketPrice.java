package jcolumn.portfolio;

/**
 * The market price of a contract in a model portfolio.
 */
public class MarketPrice {
	private final int m_conid;
	private final double m_value;

	public MarketPrice(int conid, double value) {
		m_conid = conid;
		m_value = value;
	}

	public int getConid() {
		return m_conid;
	}

	public double getValue() {
		return m_value;
	}
}
