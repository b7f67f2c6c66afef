/*
 * Action handler tied at construction to one NotificationPanel.
 */
package feature.notification;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.ActionContext;

@SuppressWarnings("serial")
class DismissPanelAction extends TaggedActionHandler {

	final NotificationQueue manager;
	final NotificationPanel panel;

	DismissPanelAction(NotificationPanel p, ActionContext context, NotificationQueue m) {
		super(context);
		this.panel = p;
		this.manager = m;
	}

	@Override
	public void perform(ActionEvent _e) {
		// The event is ignored; whatever triggers the action dismisses that same panel.
		panel.dismiss();
	}
}
