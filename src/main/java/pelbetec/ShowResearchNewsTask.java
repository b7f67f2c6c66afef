package pelbetec;

import trader.tab.TabContent;
import trader.tab.TabPanel;

/**
 * Makes the research news tab the active one, once the research newswire is available.
 */
class ShowResearchNewsTask implements Runnable {
	final ResearchNewsCallback callback;
	final TabContent tab;

	ShowResearchNewsTask(ResearchNewsCallback callback, TabContent tab) {
		this.callback = callback;
		this.tab = tab;
	}

	@Override
	public void run() {
		TabPanel panel = tab.getPanel();
		if (panel != null) {
			panel.onTabableReady();
			panel.setTabActive(true);
		}
	}
}
