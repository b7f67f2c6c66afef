package jutils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import trader.common.tag.ActionTag;

/**
 * Messages shown over the desktop's windows.
 */
public final class DesktopMessages {

	private DesktopMessages() {
	}

	/** An information message with the icon (null: the standard one); modal waits for the user. */
	public static void showMessage(final Component parent, final String message, final Icon icon, boolean modal) {
		Runnable show = () -> JOptionPane.showMessageDialog(parent, message, "Message", JOptionPane.INFORMATION_MESSAGE, icon);
		if (modal || SwingUtilities.isEventDispatchThread()) {
			show.run();
		} else {
			SwingUtilities.invokeLater(show);
		}
	}

	public static void showWarning(Component parent, ActionTag message) {
		JOptionPane.showMessageDialog(parent, message.getText(), "Warning", JOptionPane.WARNING_MESSAGE);
	}
}
