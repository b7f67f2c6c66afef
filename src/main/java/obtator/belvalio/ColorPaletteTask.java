/*
 * Loads a fresh store for the given key and, when that load succeeds, writes the palette name to
 * the Logon key that SettingsStore.resolveKey gives for "colorPalletName", then saves, with no
 * save-counter check.
 */
package obtator.belvalio;

final class ColorPaletteTask implements Runnable {

	final String settingsKey;

	final String colorPaletteName;

	ColorPaletteTask(String settingsKey,
			String colorPaletteName) {
		this.settingsKey = settingsKey;
		this.colorPaletteName = colorPaletteName;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		if (regKey.load(settingsKey)) {
			// The "classic" default matters only for reads through this entry; setString writes
			// the given name as it is.
			SettingEntry settingTradingMode = new SettingEntry(regKey,
					"Logon", SettingsStore.resolveKey("colorPalletName"), "classic");
			settingTradingMode.setString(colorPaletteName);
			SettingsStore.save(regKey, settingsKey);
		}

	}
}
