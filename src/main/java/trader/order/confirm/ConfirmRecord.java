package trader.order.confirm;

import jclient.MarketDataContract;
import jclient.Quote;

/**
 * An order shown in the confirmation, with its contract.
 */
public class ConfirmRecord {
	private final Quote m_order;
	private final MarketDataContract m_contract;

	public ConfirmRecord(Quote order, MarketDataContract contract) {
		m_order = order;
		m_contract = contract;
	}

	public Quote getOrder() {
		return m_order;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}
}
