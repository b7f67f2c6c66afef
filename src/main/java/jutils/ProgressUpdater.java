package jutils;

import javax.swing.JProgressBar;

/**
 * Keeps the latest progress of a download and, when run on the Swing thread, shows it in the
 * dialog's bar and status line.
 */
class ProgressUpdater implements Runnable {
	private final DownloadProgressDialog dialog;
	private long soFar;
	private long total = -1;

	ProgressUpdater(DownloadProgressDialog dialog, Object unused) {
		this.dialog = dialog;
	}

	synchronized void update(long soFar, long total) {
		this.soFar = soFar;
		this.total = total;
	}

	@Override
	public void run() {
		long done;
		long size;
		synchronized (this) {
			done = soFar;
			size = total;
		}
		JProgressBar bar = DownloadProgressDialog.progressBarOf(dialog);
		String doneText = DownloadProgressDialog.numberFormatOf(dialog).format(done);
		if (size > 0) {
			bar.setIndeterminate(false);
			bar.setMaximum(100);
			bar.setValue((int) Math.min(100, done * 100 / size));
			DownloadProgressDialog.statusLabelOf(dialog).setText(
					doneText + " / " + DownloadProgressDialog.numberFormatOf(dialog).format(size) + " bytes");
		} else {
			bar.setIndeterminate(true);
			DownloadProgressDialog.statusLabelOf(dialog).setText(doneText + " bytes");
		}
	}
}
