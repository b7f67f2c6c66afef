package feature.activitymonitor.ui;

/**
 * Shows the rows of a portfolio page anew after the account changed.
 */
class PortfolioAccountChangedTask implements Runnable {
	final PortfolioPanel panel;

	PortfolioAccountChangedTask(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.getPortfolioController().getPageModel().fireTableDataChanged();
		panel.getHeaderPanel().setPerformanceMode(panel.getPerformanceMode());
	}
}
