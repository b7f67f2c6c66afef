package trader.permticket.embed;

import java.util.Observer;

/**
 * Shows the ticket again when the connection of the session changes.
 */
class SessionListener implements Observer {
	private final OrderEntryPanel panel;

	SessionListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void update(java.util.Observable source, Object state) {
		OrderEntryPanel.doUpdateMessage(panel);
		panel.refresh();
	}
}
