/*
 * Forwards every action event to ReloadableContent.refresh for the panel given at construction;
 * the event itself is ignored.
 */
package feature.activitymonitor.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
	final ReloadableContent panel;
	
	RefreshAction(ReloadableContent panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ReloadableContent.refresh(panel);
	}
	
}
