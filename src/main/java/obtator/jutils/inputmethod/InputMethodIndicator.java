package obtator.jutils.inputmethod;

import javax.swing.JComponent;

/**
 * The third-column components of the login window's field rows.
 */
public final class InputMethodIndicator
{
	private InputMethodIndicator()
	{
	}

	public static JComponent create(boolean visible)
	{
		return InputMethodUtil.createFiller(visible);
	}

	public static JComponent createWithWarning(javax.swing.JLabel warning, boolean visible)
	{
		return InputMethodUtil.createLabelPanel(warning, visible);
	}
}
