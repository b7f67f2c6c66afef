package trader.permticket.embed;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import pelbetec.HotkeyMouseEvent;

/**
 * Sets the price of a mouse hotkey once the quote of its contract is there, on the event thread.
 */
class HotkeyQuoteCallback implements Runnable {
	private final OrderEntryPanel panel;
	private final HotkeyMouseEvent event;
	private final Contract2 contract;

	HotkeyQuoteCallback(OrderEntryPanel panel, HotkeyMouseEvent event, Contract2 contract) {
		this.panel = panel;
		this.event = event;
		this.contract = contract;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(() -> OrderEntryPanel.doHandleMouseHotkey(panel, event, contract));
	}
}
