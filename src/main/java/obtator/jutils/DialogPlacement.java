package obtator.jutils;

import java.awt.Window;

/**
 * Places the launcher's dialogs among its windows: one registered on top stays above the
 * other windows while it shows.
 */
final class DialogPlacement
{
	private DialogPlacement()
	{
	}

	static void register(Window dialog, boolean onTop)
	{
		if (onTop && dialog.isAlwaysOnTopSupported())
		{
			dialog.setAlwaysOnTop(true);
		}
	}
}
