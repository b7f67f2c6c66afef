/*
 * Writes the HTTP proxy host, the proxy port and the no-internet flag into the Communication
 * section of a freshly loaded store and saves it, only when the load succeeds and
 * LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

final class ProxySettingsTask implements Runnable {

	final String settingsKey;

	final String proxyHost;

	final int proxyPort;

	final boolean noInternet;

	ProxySettingsTask(String settingsKey, String proxyHost,
			int proxyPort, boolean isNoInternet) {
		this.settingsKey = settingsKey;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.noInternet = isNoInternet;
	}

	public void run() {
		SettingsStore regKey = new SettingsStore();
		boolean rv = regKey.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0)
				&& rv) {

			// Each value goes to setWithDefault together with its default: an empty host, port 0
			// and false.
			regKey.setWithDefault("Communication",
					"HttpProxyHost", proxyHost, "");

			regKey.setWithDefault("Communication", "HttpProxyPort",
					proxyPort, 0);

			regKey.setWithDefault("Communication",
					"NoInternet", noInternet, false);
			SettingsStore.save(regKey, settingsKey);
		}
	}
}
