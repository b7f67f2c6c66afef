/*
 * Sets a boolean in the "ns" section of the active profile's settings, stored as "1" or "0"
 * through SettingEntry.setBoolean. The settingsKey field names the entry inside that section,
 * while the profile key from getProfileKey is the one that is loaded and saved.
 */
package obtator.belvalio;

class NsFlagTask implements Runnable {

	final String settingsKey;

	final boolean value;

	final SettingsStore store;

	NsFlagTask(SettingsStore store, String settingsKey, boolean value) {
		this.store = store;
		this.settingsKey = settingsKey;
		this.value = value;
	}

	public void run() {
		String settingsKey = SettingsStore.getProfileKey();
		boolean rv = store.load(settingsKey);

		if (rv) {
			SettingEntry settingNs = new SettingEntry(store, "ns",
					this.settingsKey, (String) null);
			settingNs.setBoolean(value);
			SettingsStore.save(store, settingsKey);
		}
	}
}
