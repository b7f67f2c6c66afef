package jutils;

import java.awt.Dimension;

import javax.swing.JDialog;

/**
 * Lays the download dialog out at its width, centres it and shows it.
 */
class ShowDownloadDialogTask implements Runnable {
	private static final int WIDTH = 400;

	private final DownloadProgressDialog dialog;

	ShowDownloadDialogTask(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		JDialog d = DownloadProgressDialog.dialogOf(dialog);
		d.pack();
		d.setSize(new Dimension(Math.max(WIDTH, d.getWidth()), d.getHeight()));
		d.setLocationRelativeTo(d.getOwner());
		d.setVisible(true);
	}
}
