package obtator.jutils;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A dialog that can be made to stay up until the user answers it.
 */
public interface DialogHost
{
	/** Forced, the dialog's close box does nothing; only its own buttons close it. */
	default void setForced(boolean forced)
	{
		if (this instanceof JDialog)
		{
			((JDialog) this).setDefaultCloseOperation(forced ? WindowConstants.DO_NOTHING_ON_CLOSE : WindowConstants.DISPOSE_ON_CLOSE);
		}
	}
}
