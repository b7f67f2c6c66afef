package jutils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing a cancellable download dialog cancels the download.
 */
class DownloadDialogCloser extends WindowAdapter {
	private final DownloadProgressDialog dialog;

	DownloadDialogCloser(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		if (DownloadProgressDialog.isCancellable(dialog)) {
			DownloadProgressDialog.setCancelled(dialog, true);
		}
	}
}
