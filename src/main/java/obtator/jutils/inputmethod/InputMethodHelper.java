package obtator.jutils.inputmethod;

import javax.swing.text.JTextComponent;

/**
 * Binds code fields to plain keyboard input, with no input method composing the text.
 */
public class InputMethodHelper
{
	public static final InputMethodHelper DEFAULT = new InputMethodHelper();

	/** Returns the field, now taking its characters straight from the keyboard. */
	public <T extends JTextComponent> T bind(T field)
	{
		return InputMethodUtil.disableInputMethods(field);
	}
}
