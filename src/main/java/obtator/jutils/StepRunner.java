package obtator.jutils;

import javax.swing.SwingUtilities;

/**
 * Runs the steps of a series of pages, such as a wizard's, on the Swing thread.
 */
public final class StepRunner
{
	public static int counter;

	private StepRunner()
	{
	}

	/** Runs the step after the events already queued, so that the current page settles first. */
	public static void runLater(Runnable step)
	{
		SwingUtilities.invokeLater(step);
	}
}
