package jutils;

/**
 * Closes the download dialog when the download has ended.
 */
class DownloadFinishedTask implements Runnable {
	private final DownloadProgressDialog dialog;

	DownloadFinishedTask(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		DownloadProgressDialog.dialogOf(dialog).setVisible(false);
		DownloadProgressDialog.dialogOf(dialog).dispose();
	}
}
