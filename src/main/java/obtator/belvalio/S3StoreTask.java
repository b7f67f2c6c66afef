/*
 * Writes the s3store flag to the Logon section of the active profile's settings and saves, only
 * while LoginSessionHolder.saveCounter is zero and the stored value is missing or differs from the
 * new one.
 */
package obtator.belvalio;

final class S3StoreTask implements Runnable {

	final boolean s3Store;
	
	S3StoreTask(boolean s3Store) {
		this.s3Store = s3Store;
	}

	public void run() {
		final boolean r = LoginSessionHolder.saveCounter == 0;

		final String connectionProfileKey = SettingsStore
				.getProfileKey();

		SettingsStore regKey = new SettingsStore();
		regKey.load(connectionProfileKey);

		// is it set already?
		boolean fireModified = true;
		Boolean isSS3Store = regKey.getS3Store();

		// With the counter at zero this runs only when a value is stored; stored true with new
		// true leaves fireModified false, so nothing is written.
		if (!r || (isSS3Store != null)) {
			boolean wasUpdated = isSS3Store;

			fireModified = !r || (wasUpdated != s3Store);
		}

		if (r && fireModified) {
			regKey.setBoolean("Logon", "s3store", s3Store);
			SettingsStore.save(regKey, connectionProfileKey);
		}
	}
}
