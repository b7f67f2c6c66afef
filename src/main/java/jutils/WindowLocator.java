package jutils;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Finds the window that a component belongs to.
 */
public final class WindowLocator {

	private WindowLocator() {
	}

	public static WindowSource locate(final Component c) {
		final Window w = c == null ? null : c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
		return () -> w;
	}
}
