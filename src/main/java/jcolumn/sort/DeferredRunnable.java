package jcolumn.sort;

import jutils.ErrorLog;

/**
 * Hands an EdtPostRunnable for the owner's task to ErrorLog.execute.
 */
class DeferredRunnable implements Runnable
{
	final Runnable task;
	final long startTime;
	final SortController owner;
	
	/**
	 * The delay argument is stored as startTime.
	 */
	DeferredRunnable( SortController owner, long delay, Runnable task ) { this.owner = owner; this.startTime = delay; this.task = task; }

	@Override
	public void run()
	{
		// The task is not run here. This runnable is wrapped in an EdtPostRunnable and handed to
		// ErrorLog.execute.
		ErrorLog.execute( new EdtPostRunnable(this) ); 
	}

}
