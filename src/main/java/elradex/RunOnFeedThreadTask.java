package elradex;

import javax.swing.SwingUtilities;

/**
 * Starts the risk feed and then runs the deferred code: on the event thread when it was asked for
 * from there, else on the feed's thread.
 */
class RunOnFeedThreadTask implements Runnable {
	private final PortfolioAnalysisController owner;
	private final Runnable code;
	private final boolean onEventThread;

	RunOnFeedThreadTask(PortfolioAnalysisController owner, Runnable code, boolean onEventThread) {
		this.owner = owner;
		this.code = code;
		this.onEventThread = onEventThread;
	}

	@Override
	public void run() {
		Runnable after = code;
		if (code != null && onEventThread) {
			after = () -> SwingUtilities.invokeLater(code);
		}
		PortfolioAnalysisController.startFeed(owner, after);
	}
}
