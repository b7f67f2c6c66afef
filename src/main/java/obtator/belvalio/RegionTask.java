/*
 * Writes the region string to Communication/Region in a freshly loaded store and saves it, only
 * when that load succeeds and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class RegionTask implements Runnable {

	final String settingsKey;

	final String region;

	RegionTask(String settingsKey, String region) {
		this.settingsKey = settingsKey;
		this.region = region;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv) {
			regKey.setString("Communication", "Region",
					region);

			SettingsStore.save(regKey, settingsKey);
		}
	}
}
