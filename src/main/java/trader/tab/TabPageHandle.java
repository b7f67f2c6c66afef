package trader.tab;

import jclient.PageHandle;

/**
 * The handle by which the rest of the application reaches a tab page; destroy releases the page.
 */
public abstract class TabPageHandle implements PageHandle {
	private TabPage m_page;

	protected TabPageHandle(TabPage page) {
		m_page = page;
	}

	/** The page, or null once the handle is destroyed. */
	public TabPage getPage() {
		return m_page;
	}

	public void destroy() {
		m_page = null;
	}
}
