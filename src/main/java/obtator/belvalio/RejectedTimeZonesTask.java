/*
 * Hands the rejected time-zone string to SettingsStore.saveValue under Logon/RejectedTimeZones,
 * with no load step or save-counter check in this class.
 */
package obtator.belvalio;

final class RejectedTimeZonesTask implements Runnable {

	final String rejectedTimeZones;

	RejectedTimeZonesTask(String rejectedTimeZones) {
		this.rejectedTimeZones = rejectedTimeZones;
	}

	public void run() {
		SettingsStore.saveValue("Logon",
				"RejectedTimeZones", rejectedTimeZones);
	}
}
