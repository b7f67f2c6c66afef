/*
 * Writes "1" to Logon/displayedproxymsg in a freshly loaded store and saves it, only when the load
 * succeeds and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class ProxyMessageTask implements Runnable {

	final String settingsKey;

	ProxyMessageTask(String settingsKey) {
		this.settingsKey = settingsKey;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv) {
			regKey.setString("Logon", "displayedproxymsg",
					"1");

			SettingsStore.save(regKey, settingsKey);
		}
	}
}
