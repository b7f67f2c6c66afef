package jutils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * A dialog whose OK runs its action.
 */
public class OkDialog extends ModalDialog {
	private static final long serialVersionUID = 1L;

	public OkDialog(Frame owner) {
		super(owner);
	}

	public OkDialog(Dialog owner) {
		super(owner);
	}

	public OkDialog(Window owner, boolean modal) {
		super(owner, modal);
	}

	/** Lays the dialog out and places it in the middle of the screen. */
	public void centerOnScreen() {
		if (!isDisplayable()) {
			pack();
		}
		setLocationRelativeTo(null);
	}
}
