package jcolumn.sort;

import javax.swing.Timer;

/**
 * Runs a deferred task on the event thread once its delay has passed.
 */
class EdtPostRunnable implements Runnable
{
	final DeferredRunnable deferred;

	EdtPostRunnable( DeferredRunnable deferred ) { this.deferred = deferred; }

	@Override
	public void run()
	{
		if( deferred.startTime <= 0 )
		{
			deferred.task.run();
			return;
		}
		Timer timer = new Timer( (int) Math.min( Integer.MAX_VALUE, deferred.startTime ), e -> deferred.task.run() );
		timer.setRepeats( false );
		timer.start();
	}
}
