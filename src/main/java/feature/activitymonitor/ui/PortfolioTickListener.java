package feature.activitymonitor.ui;

import generictick.GenericTick;

import jclient.GenericTickListener;
import jclient.PriceSnapshot;

/**
 * Tells a portfolio page of each generic tick of one of its contracts.
 */
class PortfolioTickListener implements GenericTickListener {
	final PortfolioPanel panel;

	PortfolioTickListener(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onTick(GenericTick tick, PriceSnapshot snapshot) {
		panel.tick();
	}
}
