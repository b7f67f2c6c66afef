/*
 * Action that saves the default tab under the GeneralSettings preference key and, outside demo
 * mode, schedules an OpenSettingsTask with a delay argument of 100.
 */
package feature.notification;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import trader.action.TaggedActionHandler;
import trader.common.ActionContext;

import obtator.jutils.thread.Scheduler;

@SuppressWarnings("serial")
class OpenSettingsAction extends TaggedActionHandler {

	final NotificationQueue manager;
	final NotificationPanel panel;

	OpenSettingsAction(NotificationPanel p, ActionContext context, NotificationQueue m) {
		super(context);
		panel = p;
		this.manager = m;
	}

	@Override
	public void perform(ActionEvent _e) {
		getAppContext().getPreferences().save("GeneralSettings", getAppContext().getDefaultTab());
		// Demo clients stop after the save; no settings task is scheduled.
		if (getAppContext().isDemo()) {
			return;
		}
		Scheduler.schedule(100, new OpenSettingsTask(this));
	}

	static AppContext getClient() {
		return getAppContext();
	}
}
