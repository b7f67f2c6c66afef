/*
 * Calls the view's handleUpdateOf only when the event key's id matches the portfolio view key's
 * id, compared through ErrorLog.areEqual. Events for any other feature key are dropped.
 */
package portfolio.view;

import feature.selector.FeatureKey;
import feature.selector.FeatureSelectionEvent;
import feature.selector.SelectorListener;

import jutils.ErrorLog;

class SelectorEventListener implements SelectorListener {
	final PortfolioViewPanel view;
	
	SelectorEventListener(PortfolioViewPanel panel) {
		view = panel;
	}
	
    @Override public void onEvent(FeatureSelectionEvent ev) {
		if (!ErrorLog.areEqual(ev.getKey().getId(), FeatureKey.PORTFOLIO_VIEW.getId())) return;
        view.handleUpdateOf();
	}
}
