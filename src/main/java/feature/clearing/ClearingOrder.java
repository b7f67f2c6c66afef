package feature.clearing;

import jclient.MarketDataContract;
import jclient.Quote;

import jfix.AllocationAccount;
import jfix.FixOrderState;

/**
 * An order whose clearing is being entered, as the clearing and allocation windows see it.
 */
public class ClearingOrder {
	private final Quote m_order;

	public ClearingOrder(Quote order) {
		m_order = order;
	}

	public char getSide() {
		return m_order.getSide();
	}

	public MarketDataContract getContract() {
		return m_order.getContract();
	}

	public boolean isActive() {
		return m_order.isActive();
	}

	/** Only a working order can still get its clearing changed. */
	public boolean isEditable() {
		return m_order.isActive();
	}

	/** The account of the order; null when it has none. */
	public String getAccount() {
		AllocationAccount account = m_order.getAccount();
		return account == null ? null : account.getId();
	}

	public FixOrderState getFixState() {
		return m_order.getFixState();
	}
}
