package feature.activitymonitor.ui;

import jutils.Subscriber;

/**
 * Hands the portfolio events to a portfolio page.
 */
class PortfolioEventHandler implements Subscriber<PortfolioEvent> {
	final PortfolioPanel panel;

	PortfolioEventHandler(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onChange(PortfolioEvent event) {
		panel.onPortfolioEvent(event.getConfig());
	}
}
