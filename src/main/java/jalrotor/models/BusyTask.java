package jalrotor.models;

import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

/**
 * Shows the wait cursor on the active window while the manager is busy, and the default cursor
 * again when it is done.
 */
class BusyTask implements Runnable
{
	final ModelManager owner;
	final boolean busy;

	BusyTask(ModelManager owner, boolean busy)
	{
		this.owner = owner;
		this.busy = busy;
	}

	@Override
	public void run()
	{
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (window != null)
		{
			window.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
		}
	}
}
