package jutils;

/**
 * Shows a status message in the download dialog; showComplete also fills the bar.
 */
class DownloadStatusTask implements Runnable {
	private final DownloadProgressDialog dialog;
	private final String message;
	private final boolean showComplete;

	DownloadStatusTask(DownloadProgressDialog dialog, String message, boolean showComplete) {
		this.dialog = dialog;
		this.message = message;
		this.showComplete = showComplete;
	}

	@Override
	public void run() {
		DownloadProgressDialog.statusLabelOf(dialog).setText(message);
		if (showComplete) {
			DownloadProgressDialog.progressBarOf(dialog).setIndeterminate(false);
			DownloadProgressDialog.progressBarOf(dialog).setValue(DownloadProgressDialog.progressBarOf(dialog).getMaximum());
		}
	}
}
