package obtator.jutils.inputmethod;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Keyboard state labels for a field.
 */
public final class InputMethodLabels
{
	private InputMethodLabels()
	{
	}

	/** The field's caps lock warning, see InputMethodUtil.createCapsLockLabel. */
	public static JLabel createLabel(JTextComponent field, boolean visible)
	{
		return InputMethodUtil.createCapsLockLabel(field, visible);
	}
}
