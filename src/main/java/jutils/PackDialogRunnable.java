/*
 * Packs the dialog first, so centering works from its final size.
 */
package jutils;

class PackDialogRunnable implements Runnable {
	public void run() {
		dialog.pack();
		ErrorLog.center(dialog);
	}

	PackDialogRunnable(ModalDialog modalDialog) {
		dialog = modalDialog;
	}

	final ModalDialog dialog;
}
