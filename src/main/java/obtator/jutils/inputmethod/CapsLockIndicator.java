package obtator.jutils.inputmethod;

import javax.swing.JLabel;

/**
 * Shows the caps lock warning label while caps lock is on.
 */
public final class CapsLockIndicator
{
	private CapsLockIndicator()
	{
	}

	public static void update(JLabel label, boolean capsLockOn)
	{
		InputMethodUtil.updateCapsLockLabel(label, capsLockOn);
	}
}
