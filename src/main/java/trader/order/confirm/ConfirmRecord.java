package trader.order.confirm;

import jclient.Contract2;
import jclient.Quote;

/**
 * An order shown in the confirmation, with its contract.
 */
public class ConfirmRecord {
	private final Quote m_order;
	private final Contract2 m_contract;

	public ConfirmRecord(Quote order, Contract2 contract) {
		m_order = order;
		m_contract = contract;
	}

	public Quote getOrder() {
		return m_order;
	}

	public Contract2 getContract() {
		return m_contract;
	}
}
