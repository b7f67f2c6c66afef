package jutils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * A modal dialog with OK and Cancel.
 */
public class OkCancelDialog extends OkDialog {
	private static final long serialVersionUID = 1L;

	public OkCancelDialog(Frame owner) {
		super(owner);
	}

	public OkCancelDialog(Dialog owner) {
		super(owner);
	}

	public OkCancelDialog(Window owner, boolean modal) {
		super(owner, modal);
	}
}
