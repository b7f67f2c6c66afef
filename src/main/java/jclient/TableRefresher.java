/*
 * Refreshes the custom table on the owner's current page, stopping quietly at the first missing
 * tab content, page or table.
 */
package jclient;

import trader.tab.TabContent;

/** A simple runnable that refreshes a page's table. */
class TableRefresher implements Runnable {
	final PanelOwner p;

	TableRefresher(PanelOwner ttwPanel) {
		p = ttwPanel;
	}

	@Override
	public void run() {
		TabContent tc = p.getTabContent();
		if (tc == null) return;
		
		TablePage page = tc.getPage();
		if (page == null) return;
		
		CustomTable table = page.getTable();
		if (table == null) return;
		table.refresh();
	}
}
