/*
 * Activates the given tab frame and passes the refresh flag on. Items are added straight into the
 * spread builder state only when refresh is set and items is non-empty. A plain activation
 * therefore adds nothing.
 */
package feature.spreadbuilder.ui;

import java.util.List;

import trader.tab.FrameHost;
import trader.tab.MultiTabFrame;

import obtator.jutils.CollectionUtils;

class TabRefreshTask implements Runnable {
	final FrameHost tabManager;
	final MultiTabFrame tabData;
	final boolean refresh;
	final List items;
	final feature.spreadbuilder.SpreadBuilderState spreadBuilder;
	final SpreadBuilderWindow host;

	TabRefreshTask(SpreadBuilderWindow window, FrameHost manager,
			MultiTabFrame tabData, boolean refresh, List items,
			feature.spreadbuilder.SpreadBuilderState spreadBuilder) {
		this.host = window;
		this.tabManager = manager;
		this.tabData = tabData;
		this.refresh = refresh;
		this.items = items;
		this.spreadBuilder = spreadBuilder;
	}

	public void run() {
		tabManager.activate(tabData, refresh);
		if (refresh && !CollectionUtils.isEmpty(items))
			SpreadBuilderWindow.addInstrumentsDirect(items,
					spreadBuilder);
	}
}
