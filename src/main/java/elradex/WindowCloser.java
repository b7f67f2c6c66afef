package elradex;

import java.awt.Window;

/**
 * Hides a portfolio window once the risk feed runs.
 */
class WindowCloser implements Runnable {
	private final Window window;

	WindowCloser(Window window) {
		this.window = window;
	}

	@Override
	public void run() {
		PortfolioAnalysisController.hidePortfolioWindow(window);
	}
}
