package obtator.jutils;

import java.awt.Cursor;
import java.awt.Window;

/**
 * Puts back the cursor that a window had before the wait cursor.
 */
final class CursorRestoreTask implements Runnable
{
	private final Window window;
	private final Cursor cursor;

	CursorRestoreTask(WaitCursorTask owner, Window window, Cursor cursor)
	{
		this.window = window;
		this.cursor = cursor;
	}

	@Override
	public void run()
	{
		window.setCursor(cursor);
	}
}
