package feature.activitymonitor.ui;

/**
 * Redraws the tables of a portfolio page after market data ticks.
 */
class PortfolioRefreshTask implements Runnable {
	final PortfolioPanel panel;

	PortfolioRefreshTask(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.getSparseTable() != null) {
			panel.getSparseTable().repaint();
		}
		panel.getTable().repaint();
	}
}
