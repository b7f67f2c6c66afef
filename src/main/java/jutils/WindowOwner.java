package jutils;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The dialog or else the frame that holds a component; either may be null.
 */
public class WindowOwner {
	private final JDialog dialog;
	private final JFrame frame;

	public WindowOwner(JDialog dialog, JFrame frame) {
		this.dialog = dialog;
		this.frame = frame;
	}

	public JDialog getDialog() {
		return dialog;
	}

	public JFrame getFrame() {
		return frame;
	}
}
