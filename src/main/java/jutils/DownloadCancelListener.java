package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The cancel button of a download dialog: it cancels the download.
 */
class DownloadCancelListener implements ActionListener {
	private final DownloadProgressDialog dialog;

	DownloadCancelListener(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		DownloadProgressDialog.setCancelled(dialog, true);
	}
}
