package feature.activitymonitor.ui;

/**
 * Lays the summary table of a portfolio page out again once the page has settled.
 */
class PortfolioLateUpdateTask implements Runnable {
	final PortfolioPanel panel;

	PortfolioLateUpdateTask(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.getSparseTable() != null) {
			panel.getSparseTable().relayout();
		}
	}
}
