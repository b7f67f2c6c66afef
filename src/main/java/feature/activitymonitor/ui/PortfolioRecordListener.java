package feature.activitymonitor.ui;

import jclient.MarketUpdate;
import jclient.record.RecordListener;

/**
 * Tells a portfolio page of each market data update of one of its contracts.
 */
class PortfolioRecordListener implements RecordListener {
	final PortfolioPanel panel;

	PortfolioRecordListener(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onChange(MarketUpdate update) {
		panel.tick();
	}
}
