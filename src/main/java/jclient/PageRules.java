package jclient;

/**
 * Decides whether a page may be shown: a page whose quote models follow market data needs a
 * logged-in session.
 */
public class PageRules {
	private final AppContext m_session;

	PageRules(AppContext session) {
		m_session = session;
	}

	public boolean allows(Object modelGroup) {
		return modelGroup == null || m_session.isLoggedIn();
	}
}
