package elradex;

/**
 * Opens a what-if portfolio once it is no longer being closed; while it still is, the open is
 * scheduled again.
 */
class ScheduleOpenTask implements Runnable {
	private final PortfolioAnalysisController owner;
	private final String portfolio;

	ScheduleOpenTask(PortfolioAnalysisController owner, String portfolio) {
		this.owner = owner;
		this.portfolio = portfolio;
	}

	@Override
	public void run() {
		if (owner.isPortfolioClosing(portfolio, null)) {
			PortfolioAnalysisController.logDeferredOpen(portfolio);
			owner.scheduleOpen(portfolio);
		} else {
			PortfolioAnalysisController.openWhatIfWindow(null, portfolio);
		}
	}
}
