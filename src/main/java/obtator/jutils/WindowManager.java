package obtator.jutils;

import javax.swing.SwingUtilities;

import obtator.jclient.MainWindow;

/**
 * Shows, hides and raises the client's dialogs on the Swing thread.
 */
public class WindowManager
{
	private static final WindowManager instance = new WindowManager();

	protected WindowManager()
	{
	}

	public static WindowManager getInstance()
	{
		return instance;
	}

	private static void onEdt(Runnable r)
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			r.run();
		}
		else
		{
			SwingUtilities.invokeLater(r);
		}
	}

	public void setVisible(final MainWindow window, final boolean visible)
	{
		onEdt(() -> window.setReadOnly(visible));
	}

	public void toFront(final MainWindow window)
	{
		onEdt(window::closeWindow);
	}

	/** Runs the task for the window after the events already queued. */
	public static void invokeLater(MainWindow window, Runnable task)
	{
		SwingUtilities.invokeLater(task);
	}
}
