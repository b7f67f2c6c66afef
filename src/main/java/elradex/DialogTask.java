/*
 * Captures the arguments for opening a window and, when run, forwards them to
 * PortfolioAnalysisController.delegateOpenWindow.
 */
package elradex;

import java.awt.Window;

class DialogTask implements Runnable {
	final PortfolioAnalysisController outer;
	final Window window;
	final int[] firstIndices;
	final int[] secondIndices;
	final String title;
	final boolean modal;
	final Runnable onClose;

	/**
	 * The parts, flags and globalReload parameters are stored as firstIndices, secondIndices and
	 * modal; the arrays are kept as given, not copied.
	 */
	DialogTask(PortfolioAnalysisController outer, Window window, int[] parts, int[] flags, String title,
			boolean globalReload, Runnable onClose) {
		this.outer = outer;
		this.window = window;
		this.firstIndices = parts;
		this.secondIndices = flags;
		this.title = title;
		this.modal = globalReload;
		this.onClose = onClose;
	}

	@Override
	public void run() {
		// Passes false in the slot where FlaggedDialogTask passes its stayOpen flag.
		PortfolioAnalysisController.delegateOpenWindow(outer, window, firstIndices, secondIndices, title, modal, false,
				onClose);
	}
}
