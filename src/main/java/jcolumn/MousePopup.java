package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A message shown over the component that was clicked.
 */
public final class MousePopup {

	private MousePopup() {
	}

	/** Shows the message; the callback runs once the user closed it. */
	public static void show(MouseEvent event, String message, String title, Runnable callback) {
		Component parent = event == null ? null : SwingUtilities.getWindowAncestor(event.getComponent());
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
		if (callback != null) {
			callback.run();
		}
	}
}
