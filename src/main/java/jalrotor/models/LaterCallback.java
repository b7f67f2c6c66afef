package jalrotor.models;

import jutils.ErrorLog;

/**
 * Delivers each result to the wrapped callback later, after the events already queued.
 */
final class LaterCallback implements Callback
{
	final Callback callback;

	LaterCallback(Callback callback)
	{
		this.callback = callback;
	}

	@Override
	public void execute(Object value)
	{
		ErrorLog.runLater(new DeliverCallbackTask(this, value));
	}
}
