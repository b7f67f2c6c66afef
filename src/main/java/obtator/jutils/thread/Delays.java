package obtator.jutils.thread;

/**
 * Work run once after a delay, on the Swing thread.
 */
public final class Delays
{
	private Delays()
	{
	}

	/** Runs the task once, delay ms from now. */
	public static void runLater(int delay, Runnable task)
	{
		Scheduler.runLater(delay, task);
	}
}
