package obtator.jutils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Ties the dialog's window to its option pane: closing the window gives the pane no value, and
 * the first focus goes to the pane's initial value.
 */
final class DialogWindowListener extends WindowAdapter
{
	private final JOptionPane pane;
	private boolean gotFocus;

	DialogWindowListener(JOptionPane pane)
	{
		this.pane = pane;
	}

	@Override
	public void windowClosing(WindowEvent e)
	{
		pane.setValue(null);
	}

	@Override
	public void windowGainedFocus(WindowEvent e)
	{
		if (!gotFocus)
		{
			gotFocus = true;
			pane.selectInitialValue();
		}
	}
}
