package obtator.jutils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Closes the dialog once its option pane gets a value, as when a button is pressed.
 */
final class OptionPaneListener implements PropertyChangeListener
{
	private final JDialog dialog;
	private final JOptionPane pane;

	OptionPaneListener(JDialog dialog, JOptionPane pane)
	{
		this.dialog = dialog;
		this.pane = pane;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e)
	{
		if (dialog.isVisible() && e.getSource() == pane && JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName())
				&& e.getNewValue() != JOptionPane.UNINITIALIZED_VALUE)
		{
			dialog.dispose();
		}
	}
}
