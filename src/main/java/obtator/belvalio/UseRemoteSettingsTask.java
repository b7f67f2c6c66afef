/*
 * Writes the remote-settings switch as the text "true" or "false", not the "1"/"0" of
 * SettingEntry.setBoolean, under the Logon key that resolveKey gives for "useRemoteSettings" in a
 * caller-supplied store, and saves when the load succeeds.
 */
package obtator.belvalio;

class UseRemoteSettingsTask implements Runnable {

	final String settingsKey;

	final boolean enabled;

	final SettingsStore store;

	UseRemoteSettingsTask(SettingsStore store, String settingsKey,
			boolean enabled) {
		this.store = store;
		this.settingsKey = settingsKey;
		this.enabled = enabled;
	}

	public void run() {
		if (store.load(settingsKey)) {
			SettingEntry useRemoteSettings = new SettingEntry(store, "Logon",
					SettingsStore.resolveKey("useRemoteSettings"), (String) null);
			useRemoteSettings.setString(enabled ? "true" : "false");

			SettingsStore.save(store, settingsKey);
		}
	}
}
