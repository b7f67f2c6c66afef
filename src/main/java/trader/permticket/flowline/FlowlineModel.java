package trader.permticket.flowline;

import jclient.Quote;

import jmarketrules.PriceRule;

/**
 * The order that an order line edits, with the price rule of its contract.
 */
public class FlowlineModel {
	private Quote m_order;

	public FlowlineModel(Quote order) {
		m_order = order;
	}

	public Quote getOrder() {
		return m_order;
	}

	/** The line edits another order, such as the next one of its ticket. */
	public void setOrder(Quote order) {
		m_order = order;
	}

	/** The price increments of the order's contract; prices entered are rounded by it. */
	public PriceRule getPriceRule() {
		PriceRule rule = m_order.getPriceIncrement();
		return rule != null ? rule : PriceRule.DEFAULT;
	}
}
