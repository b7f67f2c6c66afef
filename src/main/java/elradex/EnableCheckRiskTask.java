package elradex;

/**
 * Readies the pending portfolio for check risk: it takes the currency of the main portfolio and
 * the feed gets the reference contracts.
 */
class EnableCheckRiskTask implements Runnable {
	private final PortfolioAnalysisController owner;

	EnableCheckRiskTask(PortfolioAnalysisController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PortfolioAnalysisController.prepareCheckRisk(owner);
	}
}
