package jutils;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Finds the windows that hold a component.
 */
public final class WindowUtil {

	private WindowUtil() {
	}

	/** The nearest dialog and the nearest frame around the component. */
	public static WindowOwner findOwner(Component c) {
		return new WindowOwner((JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, c),
				(JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, c));
	}
}
