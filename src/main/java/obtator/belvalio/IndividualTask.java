/*
 * Stores the individual flag as the integer 1 or 0 under Logon/Individual in the active profile's
 * settings, writing and saving whenever that profile loads, whatever the save counter holds.
 */
package obtator.belvalio;

final class IndividualTask implements Runnable {

	final boolean individual;

	IndividualTask(boolean individual) {
		this.individual = individual;
	}

	public void run() {
		final String sConnectionProfileKey = SettingsStore
				.getProfileKey();
		SettingsStore connectionProfileKey = new SettingsStore();
		if (connectionProfileKey.load(sConnectionProfileKey)) {
			final boolean r = LoginSessionHolder.saveCounter == 0;
			// true becomes 1 and false becomes 0.
			int is_individual = individual ? 1 : 0;
			if (r) {
				is_individual = is_individual != 0 ? 1 : 0;
			}

			connectionProfileKey.setInt("Logon", "Individual",
					is_individual);
			SettingsStore.save(connectionProfileKey,
					sConnectionProfileKey);
		}
	}
}
