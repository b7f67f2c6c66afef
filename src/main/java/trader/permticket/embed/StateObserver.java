package trader.permticket.embed;

import java.util.Observer;

/**
 * Shows the ticket again when the state of the session changes.
 */
class StateObserver implements Observer {
	private final OrderEntryPanel panel;

	StateObserver(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void update(java.util.Observable source, Object state) {
		panel.refresh();
	}
}
