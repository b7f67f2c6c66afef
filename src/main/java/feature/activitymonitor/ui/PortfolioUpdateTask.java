package feature.activitymonitor.ui;

/**
 * Brings the header of a portfolio page up to date with its mode, and redraws its tables.
 */
class PortfolioUpdateTask implements Runnable {
	final PortfolioPanel panel;

	PortfolioUpdateTask(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.getHeaderPanel().setPerformanceMode(panel.getPerformanceMode());
		panel.tick();
	}
}
