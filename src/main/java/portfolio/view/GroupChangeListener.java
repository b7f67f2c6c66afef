/*
 * Group listener holding a portfolio view panel; its callback ignores the set of groups it
 * receives.
 */
package portfolio.view;

import java.util.Set;

import portfolio.model.GroupListener;

class GroupChangeListener implements GroupListener {
	final PortfolioViewPanel view;
	
	GroupChangeListener(PortfolioViewPanel panel) {
		view = panel;
	}
	
    @Override public void onGroupsChanged(Set<String> acs) { }
}
