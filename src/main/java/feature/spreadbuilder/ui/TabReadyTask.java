/*
 * Other half of the handshake with TabCallback. If a tab was stored, it activates its frame,
 * notifies the view and clears the flag. If none is stored yet, it sets the flag so the callback
 * completes activation when the tab arrives.
 */
package feature.spreadbuilder.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.ValueHolder;

import trader.tab.FrameHost;
import trader.tab.TabableWindow;

class TabReadyTask implements Runnable {
	final ValueHolder tabSupplier;
	final FrameHost tabManager;
	final AtomicBoolean readyFlag;
	final SpreadBuilderWindow host;

	TabReadyTask(SpreadBuilderWindow window, ValueHolder supplier, FrameHost manager,
			AtomicBoolean flag) {
		this.host = window;
		this.tabSupplier = supplier;
		this.tabManager = manager;
		this.readyFlag = flag;
	}

	public void run() {
		TabableWindow tabData = (TabableWindow)tabSupplier.get();
		if (tabData == null) {
			readyFlag.set(true);
			return;
		}
		// The stored tab must be a SpreadBuilderView for this cast.
		SpreadBuilderView view = (SpreadBuilderView)tabData;
		tabManager.activate(view.getTabFrame(), true);
		view.onTabableReady();
		readyFlag.set(false);
	}
}
