package trader.order.entry;

import jclient.Quote;

import belvalio.IContentProvider;

/**
 * The order that an order entry window edits, and whether it can still be changed.
 */
public abstract class OrderEntry implements IContentProvider {
	private final Quote m_order;

	protected OrderEntry(Quote order) {
		m_order = order;
	}

	public Quote getOrder() {
		return m_order;
	}

	/** Whether the order can still be changed; a sent order cannot. */
	public abstract boolean isEditable();
}
