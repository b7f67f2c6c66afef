/*
 * On each check box action, posts a SetEnabledTask to the settings view's task queue. The task
 * carries the panel's subscription and the box's new selection, so the change is not applied
 * inside the listener itself.
 */
package feature.fyi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriptionToggleListener implements ActionListener {

	final SubscriptionPanel panel;
	
	SubscriptionToggleListener(SubscriptionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FyiSettingsView.getTaskQueue(panel.owner).post(new SetEnabledTask(SubscriptionPanel.getSubscription(panel), SubscriptionPanel.getCheckBox(panel).isSelected()));
	}	
}
