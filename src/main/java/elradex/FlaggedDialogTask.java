/*
 * Holds the arguments for opening a window, including a stayOpen flag, and passes them to
 * PortfolioAnalysisController.delegateOpenWindow when run; DialogTask does the same with stayOpen
 * fixed to false.
 */
package elradex;

import java.awt.Window;

class FlaggedDialogTask implements Runnable {
	final PortfolioAnalysisController outer;
	final Window window;
	final int[] firstIndices;
	final int[] secondIndices;
	final String title;
	final boolean modal;
	final boolean stayOpen;
	final Runnable onClose;

	/**
	 * The parts, flags and globalReload parameters are stored as firstIndices, secondIndices and
	 * modal.
	 */
	FlaggedDialogTask(PortfolioAnalysisController outer, Window window, int[] parts, int[] flags, String title,
			boolean globalReload, boolean stayOpen, Runnable onClose) {
		this.outer = outer;
		this.window = window;
		this.firstIndices = parts;
		this.secondIndices = flags;
		this.title = title;
		this.modal = globalReload;
		this.stayOpen = stayOpen;
		this.onClose = onClose;
	}

	@Override
	public void run() {
		PortfolioAnalysisController.delegateOpenWindow(outer, window, firstIndices, secondIndices, title, modal,
				stayOpen, onClose);
	}
}
