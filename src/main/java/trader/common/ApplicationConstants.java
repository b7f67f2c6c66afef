package trader.common;

import obtator.jutils.PathUtil;

/**
 * Fixed texts and service addresses of the application. A service address comes from the system
 * property of its constant, so that it can be pointed at any server.
 */
public enum ApplicationConstants {
	/** The title of a window that has none of its own. */
	DEFAULT_TITLE("Trader", null),
	/** The web search service; its address is set by the property trader.search.url. */
	SEARCH_SERVICE("Search", "trader.search.url");

	private static final String LOCAL_ADDRESS = "http://localhost:8080/";

	private final String m_text;
	private final String m_property;

	ApplicationConstants(String text, String property) {
		m_text = text;
		m_property = property;
	}

	public String text() {
		return m_text;
	}

	/** The address of the service, from its property; this machine when the property is not set. */
	public PathUtil getEndpoint() {
		String url = m_property == null ? null : System.getProperty(m_property);
		return new PathUtil(url != null ? url : LOCAL_ADDRESS + name().toLowerCase());
	}
}
