package elradex;

import java.awt.Window;

/**
 * Shows the risk window over its parent once the risk feed runs.
 */
class ShowPortfolioTask implements Runnable {
	private final PortfolioAnalysisController owner;
	private final Window parent;

	ShowPortfolioTask(PortfolioAnalysisController owner, Window parent) {
		this.owner = owner;
		this.parent = parent;
	}

	@Override
	public void run() {
		RiskWindow window = PortfolioAnalysisController.riskWindowOf(owner);
		window.setLocationRelativeTo(parent);
		PortfolioAnalysisController.showPortfolioWindow(window);
		owner.updateCheckRiskState();
	}
}
