/*
 * Writes the OS title-bar flag with store.setBoolean under the Logon key that resolveKey gives for
 * "os_titlebar", saving only when the load succeeds and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class TitleBarTask implements Runnable {

	final String settingsKey;

	final boolean titleBarOs;

	TitleBarTask(String settingsKey, boolean titleBarOs) {
		this.settingsKey = settingsKey;
		this.titleBarOs = titleBarOs;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv) {
			regKey.setBoolean("Logon",
					SettingsStore.resolveKey("os_titlebar"), titleBarOs);

			SettingsStore.save(regKey, settingsKey);
		}
	}
}
