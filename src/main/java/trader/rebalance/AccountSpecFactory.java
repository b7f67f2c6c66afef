package trader.rebalance;

/**
 * Makes the account specs of the rebalance tool; it fills a window slot once it has one.
 */
public class AccountSpecFactory {
	private Object m_slot;

	/** The slot of the window, or null while the tool has none. */
	public Object getSlot() {
		return m_slot;
	}

	public void setSlot(Object slot) {
		m_slot = slot;
	}
}
