package jutils;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Shows posted messages in one dialog, the latest replacing the one shown before. A modal
 * processor's dialog blocks the other windows while it is up.
 */
public class RequestProcessor {
	private final boolean modal;
	private JDialog dialog;

	public RequestProcessor(boolean modal) {
		this.modal = modal;
	}

	/** Shows the message on the Swing thread. */
	public void post(Request request) {
		SwingUtilities.invokeLater(new ApplyRunnable(this, request));
	}

	private synchronized JDialog dialog() {
		if (dialog == null) {
			dialog = new JDialog((Window) null);
			dialog.setModal(modal);
			dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		}
		return dialog;
	}

	static Window pendingDialog(RequestProcessor processor) {
		return processor.dialog();
	}

	/** The request fills the dialog, which is then laid out and shown. */
	static void applyRequest(RequestProcessor processor, Request request) {
		JDialog d = processor.dialog();
		d.getContentPane().removeAll();
		request.apply(d);
		d.pack();
		d.setVisible(true);
	}
}
