package jutils;

/**
 * Shows the download dialog's bar as full once the file has arrived.
 */
class DownloadCompleteTask implements Runnable {
	private final DownloadProgressDialog dialog;

	DownloadCompleteTask(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		DownloadProgressDialog.progressBarOf(dialog).setIndeterminate(false);
		DownloadProgressDialog.progressBarOf(dialog).setValue(DownloadProgressDialog.progressBarOf(dialog).getMaximum());
	}
}
