/*
 * Copies the client's DSA ad info text to Logon/dsaAdInfo in the active profile's settings, saves,
 * and then clears the client's changed flag.
 */
package obtator.belvalio;

import obtator.jclient.DsaAdInfoHolder;

final class DsaAdInfoTask implements Runnable {

	final DsaAdInfoHolder client;

	DsaAdInfoTask(DsaAdInfoHolder client) {
		this.client = client;
	}

	public void run() {
		final String settingsKey = SettingsStore.getProfileKey();

		SettingsStore regKey = new SettingsStore();
		regKey.load(settingsKey);
		regKey.setString("Logon", "dsaAdInfo",
				client.getDsaAdInfo());

		SettingsStore.save(regKey, settingsKey);
		// Cleared only after save returns, so the flag still reports a change until the text has
		// been saved.
		client.setDsaAdInfoChanged(false);
	}

}
