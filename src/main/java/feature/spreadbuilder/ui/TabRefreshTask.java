package feature.spreadbuilder.ui;

import java.util.List;

import trader.tab.Tab;
import trader.tab.TabManager;

import obtator.jutils.CollectionUtils;

class TabRefreshTask implements Runnable {
	final TabManager tabManager;
	final Tab tabData;
	final boolean refresh;
	final List items;
	final feature.spreadbuilder.SpreadBuilder spreadBuilder;
	final SpreadBuilderWindow host;

	TabRefreshTask(SpreadBuilderWindow window, TabManager manager,
			Tab tabData, boolean refresh, List items,
			feature.spreadbuilder.SpreadBuilder spreadBuilder) {
		this.host = window;
		this.tabManager = manager;
		this.tabData = tabData;
		this.refresh = refresh;
		this.items = items;
		this.spreadBuilder = spreadBuilder;
	}

	public void run() {
		// The tab is always shown first.
		tabManager.showTab(tabData, refresh);
		// Items are applied only when refreshing and the list has entries; a null or empty list
		// just shows the tab.
		if (refresh && !CollectionUtils.isEmpty(items))
			SpreadBuilderWindow.applyItems(items,
					spreadBuilder);
	}
}
