/*
 * Writes the settings directory path to Communication/SettingsDir in a freshly loaded store and
 * saves it, only when that load succeeds and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class SettingsDirTask implements Runnable {

	final String settingsKey;

	final String settingsDir;

	SettingsDirTask(String settingsKey, String settingsDir) {
		this.settingsKey = settingsKey;
		this.settingsDir = settingsDir;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		// save settings dir
		if ((LoginSessionHolder.saveCounter == 0) && rv) {
			regKey.setString("Communication",
					"SettingsDir", settingsDir);

			SettingsStore.save(regKey, settingsKey);
		}
	}
}
