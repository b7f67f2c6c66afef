/*
 * Toggles the view's account page listener in its page set by the set of names received. An empty
 * set adds the listener back; any other set turns grouping on through a static call and removes
 * the listener.
 */
package portfolio.view;

import java.util.Set;

import jalrotor.models.AccountSetListener;

class ModelChangeListener implements AccountSetListener {
	final PortfolioViewPanel view;
	
	ModelChangeListener(PortfolioViewPanel panel) {
		view = panel;
	}
	
    @Override public void apply(String name, Set<String> acs) {
        if (acs.isEmpty()) {
            view.getPageSet().add(view.getAccountPageListener());
            return;
        }
    	PortfolioViewPanel.setGroupingEnabled(true);
    	view.getPageSet().remove(view.getAccountPageListener());
	}
}
