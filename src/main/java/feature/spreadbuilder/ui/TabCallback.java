/*
 * One half of a handshake with TabReadyTask through a shared flag and holder. If the task has
 * already run and found no tab, the flag is set and this callback activates the tab frame and
 * notifies the view itself. Otherwise the tab is left in the holder for the task. Errors are only
 * logged.
 */
package feature.spreadbuilder.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.ClientUtils;
import jutils.ValueHolder;

import trader.tab.FrameHost;
import trader.tab.TabableCallback;
import trader.tab.TabableWindow;

class TabCallback implements TabableCallback {
	final AtomicBoolean readyFlag;
	final FrameHost tabManager;
	final ValueHolder tabHolder;
	final SpreadBuilderWindow host;

	TabCallback(SpreadBuilderWindow window, AtomicBoolean flag,
			FrameHost tabManager, ValueHolder tabHolder) {
		this.host = window;
		this.readyFlag = flag;
		this.tabManager = tabManager;
		this.tabHolder = tabHolder;
	}

	@Override
	public void onReady(TabableWindow tabData) {
		if (readyFlag.get()) {
			SpreadBuilderView view = (SpreadBuilderView)tabData;
			tabManager.activate(view.getTabFrame(), true);
			view.onTabableReady();
			return;
		}

		tabHolder.set(tabData);
	}

	@Override
	public void onError(String message) {
		ClientUtils.warn(message);
	}
}
