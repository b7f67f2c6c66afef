package feature.activitymonitor.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
	final DesktopController panel;
	
	RefreshAction(DesktopController panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Delegates to the static refresh with the controller given at construction.
		DesktopController.refresh(panel);
	}
	
}
