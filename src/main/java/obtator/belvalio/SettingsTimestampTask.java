/*
 * Stores a timestamp as decimal text in the "settings" section of the active profile's settings,
 * so 1500 becomes "1500". The settingsKey field is the entry name there, getProfileKey supplies
 * the key that is loaded and saved, and a failed load writes nothing.
 */
package obtator.belvalio;

class SettingsTimestampTask implements Runnable {

	final String settingsKey;

	final SettingsStore store;

	final long timestamp;

	SettingsTimestampTask(SettingsStore store, String settingsKey,
			long timestamp) {
		this.store = store;
		this.settingsKey = settingsKey;
		this.timestamp = timestamp;
	}

	public void run() {
		String settingsKey = SettingsStore.getProfileKey();
		boolean rv = store.load(settingsKey);

		if (rv) {
			SettingEntry settingTimestamp = new SettingEntry(store, "settings",
					this.settingsKey, (String) null);

			settingTimestamp.setString("" + timestamp);
			SettingsStore.save(store, settingsKey);
		}
	}
}
