/*
 * Tab content callback that, once a tab loads, hands the newswire a task that shows research news
 * for that tab content.
 */
package pelbetec;

import feature.rss.newswire.NewswireType;

import trader.tab.TabContent;
import trader.tab.TabContentCallback;

class ResearchNewsCallback implements TabContentCallback {

	ResearchNewsCallback(
		ShowResearchNewsWindowAction.ContractResearchNewsWindowAction action) { 	
		super();
		this.owner = action;
	}

	@Override
	public void onLoaded(TabContent tabContent) {
	
		// The task goes to whenAvailable for the RESEARCH newswire type instead of being run here.
		ShowResearchNewsTask task =
			new ShowResearchNewsTask(this, tabContent);
		HotkeyAction
			.getApplication()
			.getNewsManager()
			.getNewswire()
			.whenAvailable(
				NewswireType.RESEARCH,
				task);
			
	}
	/**
	 * Load failures are dropped: the message is ignored and no task is created.
	 */
	@Override
	public void onFailed(String msg) {
	}
	
	final ShowResearchNewsWindowAction.ContractResearchNewsWindowAction owner;

}
