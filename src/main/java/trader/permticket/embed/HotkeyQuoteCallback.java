package trader.permticket.embed;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import pelbetec.HotkeyMouseEvent;

/**
 * Sets the price of a mouse hotkey once the quote of its contract is there, on the event thread.
 */
class HotkeyQuoteCallback implements Runnable {
	private final OrderEntryPanel panel;
	private final HotkeyMouseEvent event;
	private final MarketDataContract contract;

	HotkeyQuoteCallback(OrderEntryPanel panel, HotkeyMouseEvent event, MarketDataContract contract) {
		this.panel = panel;
		this.event = event;
		this.contract = contract;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(() -> OrderEntryPanel.doHandleMouseHotkey(panel, event, contract));
	}
}
