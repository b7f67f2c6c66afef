package trader.permticket.embed;

import jclient.ShortSaleSlot;

/**
 * The user confirmed the short sale: the ticket shows the order's settings again.
 */
class ShortSaleCallback implements Runnable {
	private final OrderEntryPanel panel;

	ShortSaleCallback(OrderEntryPanel panel, ShortSaleSlot slot) {
		this.panel = panel;
	}

	@Override
	public void run() {
		OrderEntryPanel.contextOf(panel).fire(OrderEvent.Type.CHANGED);
	}
}
