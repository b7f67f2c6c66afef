package obtator.jutils;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Message boxes of the launcher.
 */
public final class Dialogs
{
	private Dialogs()
	{
	}

	/** Shows the message with the JOptionPane message type; a modal box waits until closed. */
	public static void showMessage(Component parent, String message, int type, String title, boolean modal)
	{
		JOptionPane pane = new JOptionPane(message, type);
		final JDialog dialog = pane.createDialog(parent, title);

		if (!modal)
		{
			dialog.addComponentListener(new ComponentAdapter()
			{
				@Override
				public void componentHidden(ComponentEvent e)
				{
					dialog.dispose();
				}
			});
		}

		dialog.setModal(modal);
		dialog.setVisible(true);

		if (modal)
		{
			dialog.dispose();
		}
	}
}
