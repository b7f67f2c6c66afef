package elradex;

import jalrotor.PortfolioType;

/**
 * Drops the pending portfolio of check risk and resets the portfolio view.
 */
class DisableCheckRiskTask implements Runnable {
	private final PortfolioAnalysisController owner;

	DisableCheckRiskTask(PortfolioAnalysisController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		TableRowModel pending = owner.getPortfolio(PortfolioType.PENDING.portfolio());
		if (pending != null) {
			pending.shutdown();
			owner.removePortfolio(PortfolioType.PENDING.portfolio());
		}
		PortfolioAnalysisController.resetPortfolioView();
	}
}
