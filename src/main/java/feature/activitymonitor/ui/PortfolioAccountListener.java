package feature.activitymonitor.ui;

import jalrotor.AccountEvent;
import jalrotor.AccountListener;

/**
 * Tells a portfolio page that the accounts changed.
 */
class PortfolioAccountListener implements AccountListener {
	final PortfolioPanel panel;

	PortfolioAccountListener(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onEvent(AccountEvent event) {
		panel.onAccountChanged();
	}
}
