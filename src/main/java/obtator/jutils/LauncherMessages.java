package obtator.jutils;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Messages shown on the desktop by the launcher.
 */
public final class LauncherMessages
{
	private LauncherMessages()
	{
	}

	/** Shows the message over the window; the type is a JOptionPane message type. */
	public static void showMessage(Window window, String text, String title, Integer type)
	{
		JOptionPane.showMessageDialog(window, text, title, type == null ? JOptionPane.ERROR_MESSAGE : type.intValue());
	}
}
