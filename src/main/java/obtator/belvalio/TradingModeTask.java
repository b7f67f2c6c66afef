/*
 * Writes the trading mode string to Logon/tradingMode in a freshly loaded store and saves it
 * whenever the load succeeds, with no save-counter check.
 */
package obtator.belvalio;

final class TradingModeTask implements Runnable {

	final String settingsKey;

	final String tradingMode;

	TradingModeTask(String settingsKey,
			String tradingMode) {
		this.settingsKey = settingsKey;
		this.tradingMode = tradingMode;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		if (regKey.load(settingsKey)) {
			SettingEntry settingTradingMode = new SettingEntry(regKey,
					"Logon", "tradingMode", "l");
			settingTradingMode.setString(tradingMode);
			SettingsStore.save(regKey, settingsKey);
		}
	}
}
