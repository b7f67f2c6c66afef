/*
 * Removes the LocalApiPort entry from a caller-supplied store and saves the store under the given
 * key; with LoginSessionHolder.saveCounter at zero the store is reloaded first, the entry is taken
 * from the IBGateway section, and a failed load ends the run.
 */
package obtator.belvalio;

class LocalApiPortTask implements Runnable
{
	final String settingsKey;
	final SettingsStore store;

	LocalApiPortTask(SettingsStore store,String settingsKey)
	{
		this.store = store;
		this.settingsKey = settingsKey;
	}

	
	public void run() {
		SettingsStore regKey = store;
		String settingsKey = this.settingsKey;
		
		if ((LoginSessionHolder.saveCounter == 0)) {
			boolean rv = regKey.load(settingsKey);
			
			if ( ! rv ) {
				return;
			}
			
			regKey = store;
			settingsKey = "IBGateway";
		}

		regKey.getSection(settingsKey).removeKey("LocalApiPort");
		// Uses the field, not the local settingsKey, which by now may hold the section name.
		SettingsStore.save(store, this.settingsKey);
	}
}
