package jalrotor.trades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the actions of the day tags and of the "ALL" box to their panel.
 */
class EventHandler implements ActionListener {

	final TradeDaysPanel panel;

	EventHandler(TradeDaysPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TradeDaysPanel.handleStateChanged(panel, event);
	}
}
