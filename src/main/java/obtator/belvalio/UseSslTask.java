/*
 * Writes the UseSSL flag to the Logon section of the active profile's settings and saves, only
 * while LoginSessionHolder.saveCounter is zero and the stored value is missing or differs from the
 * new one.
 */
package obtator.belvalio;

final class UseSslTask implements Runnable {

	final boolean useSsl;

	UseSslTask(boolean useSsl) {
		this.useSsl = useSsl;
	}

	public void run() {
		final boolean r = LoginSessionHolder.saveCounter == 0;

		final String connectionProfileKey = SettingsStore
				.getProfileKey();

		SettingsStore regKey = new SettingsStore();
		regKey.load(connectionProfileKey);

		// is it set already?
		boolean fireModified = false;
		String sIsSecured = regKey.getValue(
				"Logon", "UseSSL");

		if (r && (sIsSecured == null)) {
			fireModified = true;
		} else {
			// Boolean.valueOf is true only for "true" in any case, so a stored "1" reads as false;
			// stored "true" with useSsl true leaves nothing to write.
			boolean wasUpdated = Boolean.valueOf(sIsSecured)
					.booleanValue();

			if (!r || (wasUpdated != useSsl)) {
				fireModified = true;
			}
		}

		if (r && fireModified) {
			regKey.setBoolean("Logon", "UseSSL",
					useSsl);
			SettingsStore.save(regKey, connectionProfileKey);
		}
	}
}
