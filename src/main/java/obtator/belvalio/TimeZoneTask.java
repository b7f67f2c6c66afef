/*
 * Passes the time-zone string to SettingsStore.saveValue under Logon/TimeZone.
 */
package obtator.belvalio;

final class TimeZoneTask implements Runnable {

	final String timeZone;

	TimeZoneTask(String timeZone) {
		this.timeZone = timeZone;
	}

	public void run() {
		// setting time zone
		SettingsStore.saveValue("Logon",
				"TimeZone", timeZone);
	}
}
