package jutils;

/**
 * The thread that runs a download dialog's download.
 */
class DownloadThread extends Thread {
	private final DownloadProgressDialog dialog;

	DownloadThread(DownloadProgressDialog dialog, String name) {
		super(name);
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.run();
	}
}
