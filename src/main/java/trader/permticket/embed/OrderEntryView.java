package trader.permticket.embed;

import java.awt.Dimension;

import jclient.MarketDataContract;

/**
 * The view of an order ticket: it works on the ticket's entry context, is given the contract to
 * trade and knows the size of its order line.
 */
public interface OrderEntryView {

	EntryContext getContext();

	Dimension getFlowLineSize();

	void setContract(MarketDataContract contract);

	/** Releases the view once its ticket is closed. */
	void destroy();
}
