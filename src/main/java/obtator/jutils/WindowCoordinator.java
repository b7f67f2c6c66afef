package obtator.jutils;

import javax.swing.SwingUtilities;

import obtator.jclient.MainWindow;

/**
 * Shows, hides and raises the client's frames on the Swing thread.
 */
public final class WindowCoordinator
{
	private static final WindowCoordinator instance = new WindowCoordinator();

	private WindowCoordinator()
	{
	}

	public static WindowCoordinator getInstance()
	{
		return instance;
	}

	public void setVisible(MainWindow window, boolean visible)
	{
		WindowManager.getInstance().setVisible(window, visible);
	}

	public void toFront(MainWindow window)
	{
		WindowManager.getInstance().toFront(window);
	}

	/** Runs the task for the frame after the events already queued. */
	public static void schedule(MainWindow window, Runnable task)
	{
		SwingUtilities.invokeLater(task);
	}
}
