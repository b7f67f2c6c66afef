/*
 * Runs the owner's pending callback and then clears the flag. In continuous mode it also restarts
 * the retry timer with the configured retry delay.
 */
package jcolumn.sort;

import jutils.health.HealthConfig;

class CallbackRunnable implements Runnable
{

	final Runnable callback;
	final SortController owner;

	CallbackRunnable( SortController sortController, Runnable callback ) { owner = sortController; this.callback = callback; }

	@Override
	public void run()
	{
		// Run the pending callback once
		if( SortController.hasPendingCallback( owner ))
		{
			callback.run();
			// If the callback throws, this is skipped and the flag stays set.
			SortController.setPendingCallback( owner, false );
		}
		if( owner.isContinuous() )
		{
			// Restart the retry timer in continuous mode
			if( SortController.retryTimer(owner) != null )
			{
				SortController.retryTimer( owner ).setDelay(HealthConfig.retryDelay());
				SortController.retryTimer( owner ).start();
			}
		}
	}

}
