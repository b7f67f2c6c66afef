package trader.permticket.embed;

import jclient.Quote;
import jutils.ValueListener;

/**
 * Hears the order of the flow line once its values went into it, and shows the warning of its
 * account.
 */
class OrderUpdateListener implements ValueListener<Quote> {
	private final OrderEntryPanel panel;

	OrderUpdateListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(Quote order) {
		OrderEntryPanel.doUpdateAccountWarning(panel, order);
	}
}
