/*
 * Writes the locale string to Logon/Locale in a freshly loaded store and saves it, only when the
 * load succeeds and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class LocaleTask implements Runnable {

	final String locale;

	final String settingsKey;

	LocaleTask(String settingsKey, String locale) {
		this.settingsKey = settingsKey;
		this.locale = locale;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv) {
			regKey.setString("Logon",
					"Locale", locale);

			SettingsStore.save(regKey, settingsKey);
		}
	}
}
