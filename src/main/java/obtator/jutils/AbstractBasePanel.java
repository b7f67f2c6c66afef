package obtator.jutils;

import javax.swing.SwingUtilities;

/**
 * Helpers of the client's panels.
 */
public final class AbstractBasePanel
{
	private AbstractBasePanel()
	{
	}

	public static void invokeLater(Runnable task)
	{
		SwingUtilities.invokeLater(task);
	}
}
