package obtator.jclient;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

import obtator.jutils.CommonUtils;
import obtator.jutils.CustomProxySelector;
import obtator.jutils.Logging;

/**
 * This class will read the system proxy configuration and pass it down.
 * 
 * Will read proxy configuration from java.net.useSystemProxies
 * 
 * <pre>
 * To use system-wide proxy settings, set the system property java.net.useSystemProxies 
 * to true and call ProxySelector.setDefault(). The details of how to configure proxies 
 * differ by operating system and operating system version. For Microsoft Windows, the 
 * proxy configuration is obtained from the registry.
 * 
 * All of the possible properties which may be configured through the Java API may also 
 * be configured through the use of system properties during startup. The system properties
 * and their API equivalents are detailed below.
 * 
 * java.net.useSystemProxies 		Property value is "true" or "false". 
 * 									Indicates whether proxy configuration should be queried 
 * 									from the system.
 * http.proxyHost Property value is 
 * 									a string, which is either a host name or an IP address in 
 * 									numeric "dotted-decimal" notation. Proxy host detail used 
 * 									for HTTP communication.
 * http.proxyPort 					Property value is an integer, hopefully in the range 
 * 									0-65536. Proxy port detail used for HTTP communication.
 * http.nonProxyHosts 				Property value takes the form of a string containing a list 
 * 									of hosts for which direct connections must be used.
 * https.proxyHost 					Property value is a string, which is either a host name or 
 * 									an IP address in numeric "dotted-decimal" notation. Proxy 
 * 									host detail used for HTTPS communication.
 * https.proxyPort 					Property value is an integer, hopefully in the range 0-65536. 
 * 									Proxy port detail used for HTTPS communication.
 * ftp.proxyHost 					Property value is a string, which is either a host name or an 
 * 									IP address in numeric "dotted-decimal" notation. Proxy host 
 * 									detail used for FTP communication.
 * ftp.proxyPort 					Property value is an integer, hopefully in the range 0-65536. 
 * 									Proxy port detail used for FTP communication.
 * gopherProxySet 					Property value is "true" or "false". Indicates whether a 
 * 									gopher proxy is to be used.
 * gopher.proxyHost 				Property value is a string, which is either a host name or 
 * 									an IP address in numeric "dotted-decimal" notation. Proxy 
 * 									host detail used for Gopher communication.
 * gopher.proxyPort 				Property value is an integer, hopefully in the range 0-65536. 
 * 									Proxy port detail used for Gopher communication.
 * socksProxyHost Property value is a 
 * 									string, which is either a host name or an IP address in 
 * 									numeric "dotted-decimal" notation. Proxy host detail used 
 * 									for SOCKS server connection.
 * socksProxyPort 					Property value is an integer, hopefully in the range 0-65536. 
 * 									Proxy port detail used for SOCKS server connection.
 * For example, in a Microsoft Windows environment to specify web proxy host and proxy 
 * port for HTTP connections, specify the following system properties: 
 * 		-Djava.net.useSystemProxies=true  -Dhttp.proxyHost=webcache.example.com -Dhttp.proxyPort=8080
 * 
 * Note that certain protocol handlers may automatically set these values if set as Java 
 * system properties by Sun virtual machine launcher when there is a default proxy for the 
 * platform.
 * </pre>
 */
public class SystemProxyConfig {
	/**
	 * Static initializers run in textual order, so this constructor reads properties before the
	 * block below sets useSystemProxies and installs the selector.
	 */
	private static final SystemProxyConfig INSTANCE = new SystemProxyConfig();
	static {
		// Makes CustomProxySelector the JVM-wide default, so URL connections consult it.
		System.setProperty("java.net.useSystemProxies", "true");
		ProxySelector.setDefault(CustomProxySelector.getInstance());
		logProxy("PROXY Installed custom selector");
	}
	private String proxyHost;
	private int proxyPort;

	public String getProxyHost() {
		return proxyHost;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	private SystemProxyConfig() {
		// INSTANCE is null only during the single static construction. Any later construction
		// throws.
		if (INSTANCE != null) {
			throw new AssertionError();
		}
		// SOCKS is registered first, then http and https.
		readSocksProperties();
		readHttpProperties();
	}

	public static SystemProxyConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Asks the selector for a fixed http URI and keeps the first HTTP proxy. If none is found,
	 * host and port keep their previous values (initially null and 0). Errors are logged, not
	 * thrown.
	 */
	public void detectSystemProxy() {

		try {
			URI uri = new URI("http://www.broker.example");
			for(Proxy p : CustomProxySelector.SELECTOR.select(uri)) {
				if(p.type() == Proxy.Type.HTTP) {
					// Success
					InetSocketAddress addr = (InetSocketAddress) p.address();
					// getHostName may do a reverse DNS lookup when the address was built from an
					// IP.
					proxyHost = addr.getHostName();
					proxyPort = addr.getPort();
					logProxy("PROXY Lookup found " +
							proxyHost + ":" + proxyPort);
					break;
				}
			}

		} catch(Exception ex) {
			Logging.logException(ex);
		}
	}

	/**
	 * Parses socksProxyHost and socksProxyPort.
	 */
	private void readSocksProperties() {
		final String socksProxyHost = System.getProperty("socksProxyHost");
		final String socksProxyPort = System.getProperty("socksProxyPort");
		// SOCKS is stored under the key "socket".
		applyProxy(socksProxyHost, socksProxyPort, "socket", Proxy.Type.SOCKS);
	}

	/**
	 * Parses https.proxyHost, https.proxyPort, http.proxyHost and http.proxyPort. We use https
	 * configuration if it exists, but if not, we use the http configuration as default.
	 */
	private void readHttpProperties() {
		final String httpProxyHost = System.getProperty("http.proxyHost");
		final String httpProxyPort = System.getProperty("http.proxyPort");

		// First, set based on HTTP configuration
		applyProxy(httpProxyHost, httpProxyPort, "http", Proxy.Type.HTTP);

		// Then set the HTTPS values
		final String httpsProxyHost = System.getProperty("https.proxyHost");
		final String httpsProxyPort = System.getProperty("https.proxyPort");

		try {
			// If https settings are missing or invalid, http is reused. For example,
			// http.proxyHost=h with http.proxyPort=8080 and no https gives h:8080 for both keys.
			boolean success = applyProxy(httpsProxyHost, httpsProxyPort, "https", Proxy.Type.HTTP);
			if(!success) //If failure try to use http as default
				applyProxy(httpProxyHost, httpProxyPort, "https", Proxy.Type.HTTP);
		} catch (final NumberFormatException nfe) {
			throw nfe;
		}
	}

	/**
	 * Sets the proxy used by this class for HTTP requests to the specified host and port.
	 * 
	 * @param proxyHostName proxy host name to use
	 * @param proxyPortNumber proxy port to use
	 */
	public void setHttpProxy(final String proxyHostName, final int proxyPortNumber) {
		// Registers one proxy for both http and https. InetSocketAddress rejects ports outside
		// 0–65535 with IllegalArgumentException.
		Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHostName, proxyPortNumber));
		CustomProxySelector.getInstance().setProxy("http", proxy);
		CustomProxySelector.getInstance().setProxy("https", proxy);
		logProxy("PROXY Set HTTP proxy " + proxyHostName + ":" + proxyPortNumber);
	}

	/**
	 * name is only logged.
	 */
	public void clearHttpProxy(final String name) {
		CustomProxySelector.getInstance().clearProxy("http");
		CustomProxySelector.getInstance().clearProxy("https");
		logProxy("PROXY Cleared HTTP proxy: " + name);
	}

	/**
	 * Checks that the host is given and is not 000.000.000.000, and that the port
	 * is a valid, positive port number.
	 * @param proxyHost - the proxy host name to test
	 * @param proxyPort - int value of the port for the proxy to test
	 * @return true if the host and port can be used as a proxy
	 */
	public boolean isValidProxy(final String proxyHost, final int proxyPort) {
		try {
			if (!CommonUtils.isNotEmpty(proxyHost))
				return false;
			if (CommonUtils.areEqual("000.000.000.000", proxyHost))
				return false;
			if (!CommonUtils.isValidPort(proxyPort) || proxyPort <= 0)
				return false;
		} catch (final NumberFormatException nfe) {
			throw nfe;
		}

		return true;
	}

	private static void logProxy(String message) {
		Logging.logIfEnabledOrInfo(message);
	}

	private boolean applyProxy(final String host, final String port, final String protocol,
			final Proxy.Type type) {
		// An empty port returns false without touching the selector.
		if (!CommonUtils.isNotEmpty(port)) {
			return false;
		}
		try {
			// A non-numeric port such as "80a" returns false and sets nothing. The
			// InetSocketAddress constructor below tries to resolve the host, which can mean DNS
			// during class initialization.
			final int portValue = Integer.parseInt(port);
			if (!isValidProxy(host, portValue)) {
				return false;
			}
			final InetSocketAddress addr = new InetSocketAddress(host, portValue);
			CustomProxySelector.getInstance().setProxy(protocol, new Proxy(type, addr));
			logProxy("PROXY Set " + type + " proxy (" + protocol + ") " + 
					host + ":" + portValue);
			return true;
		} catch (final NumberFormatException ignore) {
			return false;
		}
	}
}
