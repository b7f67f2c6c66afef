package trader.order;

import jclient.Quote;

import jfix.MarginData;

/**
 * Hears the margin that the server computed for an order.
 */
public abstract class MarginListener {
	public abstract void onMarginReceived(Quote order, MarginData margin);
}
