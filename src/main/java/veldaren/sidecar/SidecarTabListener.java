/*
 * Keeps one tab's sidecars in step with its frame. Selecting another tab hides them, while
 * reselecting this tab or closing any tab updates them. Moving this tab repositions them.
 */
package veldaren.sidecar;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabListener;

class SidecarTabListener implements TabListener {
	final TabContent tab;
	final TabSidecarController psc;
	SidecarTabListener(TabSidecarController psc, TabContent tab) {
		this.psc = psc;
		this.tab = tab;
	}
	
	@Override
	public void selected(MultiTabFrame frame, TabContent nextTab) {
		if (nextTab != tab) {
			psc.hideSidecars();
		} else {
			psc.update();
		}
	}

	@Override
	public void closed(MultiTabFrame frame, TabContent nextTab) {
		psc.update();
	}

	@Override
	public void moved(MultiTabFrame frame, TabContent nextTab) {
		if (nextTab == tab) {
			psc.reposition();
		}
	}

	@Override
	public void tabsInterchanged(MultiTabFrame frame) {		
	}
}
