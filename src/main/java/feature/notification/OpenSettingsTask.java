package feature.notification;

import jclient.AppContext;

/**
 * Shows the configuration on its default tab, which holds the notification settings.
 */
final class OpenSettingsTask implements Runnable {
	final OpenSettingsAction action;

	OpenSettingsTask(OpenSettingsAction _action) {
		this.action = _action;
	}

	@Override
	public void run() {
		AppContext client = OpenSettingsAction.getClient();
		client.getConfigNavigator().select(client.getDefaultTab());
	}
}
