/*
 * Saves the given store under the given key as it is, with no load or save-counter check first.
 */
package obtator.belvalio;

class SaveSettingsTask implements Runnable
{
	final SettingsStore store;
	final String settingsKey;

	SaveSettingsTask(SettingsStore store, String settingsKey)
	{
		this.store = store;
		this.settingsKey = settingsKey;
	}

	
	public void run() {
		SettingsStore.save(store,this.settingsKey);
	}
}
