package obtator.jutils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Proxy selection of the client: a proxy set for a scheme (http, https, socket) is used for it;
 * other addresses go to SELECTOR, the selector that the JVM had before this one was installed.
 */
public final class CustomProxySelector extends ProxySelector
{
	public static final ProxySelector SELECTOR = ProxySelector.getDefault();

	private static final CustomProxySelector instance = new CustomProxySelector();

	private final Map<String, Proxy> proxies = new ConcurrentHashMap<String, Proxy>();

	private CustomProxySelector()
	{
	}

	public static CustomProxySelector getInstance()
	{
		return instance;
	}

	public void setProxy(String scheme, Proxy proxy)
	{
		proxies.put(scheme.toLowerCase(java.util.Locale.ROOT), proxy);
	}

	public void clearProxy(String scheme)
	{
		proxies.remove(scheme.toLowerCase(java.util.Locale.ROOT));
	}

	@Override
	public List<Proxy> select(URI uri)
	{
		String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
		Proxy p = proxies.get(scheme);

		if (p != null)
		{
			return Collections.singletonList(p);
		}

		return SELECTOR != null ? SELECTOR.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
	}

	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe)
	{
		System.err.println("Proxy " + sa + " failed for " + uri + ": " + ioe);

		if (SELECTOR != null && !proxies.containsKey(uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT)))
		{
			SELECTOR.connectFailed(uri, sa, ioe);
		}
	}
}
