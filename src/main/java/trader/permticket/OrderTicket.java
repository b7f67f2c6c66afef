package trader.permticket;

import jclient.Quote;

/**
 * An order ticket: the order that its panels enter and that it transmits.
 */
public class OrderTicket {
	private final PanelFactory m_panelFactory;

	public OrderTicket(PanelFactory panelFactory) {
		m_panelFactory = panelFactory;
		getOrder().setTicket(this);
	}

	/** The order of the ticket. */
	public Quote getOrder() {
		return m_panelFactory.getContext().getOrder();
	}
}
