/*
 * Writes the gateway's API options (API-only flag, local port, debug flag, trusted address list)
 * into the IBGateway section of a caller-supplied store and saves them under the given key. The
 * store is loaded on every run, but the values are written and saved only when that load succeeds
 * and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

class ApiSettingsTask implements Runnable
{
	final String settingsKey;
	final boolean apiOnly;
	final int port;
	final boolean writeDebug;
	final String trustedIps;
	final SettingsStore store;

	ApiSettingsTask(SettingsStore store, String settingsKey, boolean apiOnly, int port, boolean writeDebug, String trustedIps)
	{
		this.store = store;
		this.settingsKey = settingsKey;
		this.apiOnly = apiOnly;
		this.port = port;
		this.writeDebug = writeDebug;
		this.trustedIps = trustedIps;
	}

	
	public void run() {
		boolean rv = store.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv)
		{
			store.setBoolean("IBGateway", "ApiOnly", apiOnly);
			store.setInt("IBGateway","LocalServerPort",port);
			store.setBoolean("IBGateway","WriteDebug",writeDebug);
			store.setString("IBGateway","TrustedIPs",trustedIps);
			
			SettingsStore.save(store, settingsKey);
		}
	}
}
