package trader.order;

import jclient.Contract;

/**
 * One planned order as a summary shows it: what it is, its side, its quantity and the price it
 * is valued at.
 */
public class OrderSummary {
	private final String m_description;
	private final Contract m_contract;
	private final boolean m_roundUp;
	private final char m_side;
	private final double m_quantity;
	private final String m_describedAmount;
	private final double m_mark;

	public OrderSummary(String description, Contract contract, boolean roundUp, char side, double quantity,
			String describedAmount, double mark) {
		m_description = description;
		m_contract = contract;
		m_roundUp = roundUp;
		m_side = side;
		m_quantity = quantity;
		m_describedAmount = describedAmount;
		m_mark = mark;
	}

	/** The value of the order: its quantity at the price it is valued at. */
	public double getTotalAmount() {
		return Math.abs(m_quantity) * m_mark;
	}
}
