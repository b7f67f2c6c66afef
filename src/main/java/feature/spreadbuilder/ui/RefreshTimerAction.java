package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tick of the panel's refresh timer: refreshes the panel's view of the spread.
 */
class RefreshTimerAction implements ActionListener {
	final SpreadBuilderPanel panel;

	RefreshTimerAction(SpreadBuilderPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.refresh();
	}
}
