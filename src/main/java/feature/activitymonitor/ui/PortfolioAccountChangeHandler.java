package feature.activitymonitor.ui;

import jalrotor.AccountChangeEvent;
import jalrotor.AccountChangeListener;

/**
 * Tells a portfolio page that another account was chosen.
 */
class PortfolioAccountChangeHandler implements AccountChangeListener {
	final PortfolioPanel panel;

	PortfolioAccountChangeHandler(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAccountChanged(AccountChangeEvent event) {
		panel.onAccountChanged();
	}
}
