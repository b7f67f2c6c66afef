package jclient.login;

/**
 * One step of the shutdown of a session. A step runs on its own thread through
 * {@link ShutdownTaskRunner}; {@link #done} is set when it has finished, failed or not.
 */
abstract class ShutdownTask implements Runnable
{
	/** Set, under the task's monitor, once the step has finished. */
	boolean done;

	/** Performs the step. */
	protected abstract void execute() throws InterruptedException;

	/** The resource key of the step's name. */
	protected abstract String getName();

	/** True when the step has work to do; steps without a condition always run. */
	protected boolean isComplete() { return true; }

	/** Steps may be interrupted unless they say otherwise. */
	boolean isUninterruptible() { return false; }

	@Override
	public void run() { new ShutdownTaskRunner( this).run(); }

	/** Waits up to the given time for the step to finish; returns whether it did. */
	synchronized boolean waitDone( long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while ( !done)
		{
			long left = end - System.currentTimeMillis();
			if ( left <= 0)
				return false;
			wait( left);
		}
		return true;
	}
}
