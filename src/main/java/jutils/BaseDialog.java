package jutils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * The base of the client's modal dialogs with OK and Cancel.
 */
public class BaseDialog extends OkCancelDialog {
	private static final long serialVersionUID = 1L;

	public BaseDialog(Frame owner) {
		super(owner);
	}

	public BaseDialog(Dialog owner) {
		super(owner);
	}

	public BaseDialog(Window owner) {
		super(owner, true);
	}
}
