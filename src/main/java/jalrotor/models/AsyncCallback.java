/*
 * Wraps a callback so that each value is handed to it later through ErrorLog.runAsync, by way of
 * an AsyncCallbackTask.
 */
package jalrotor.models;

import jutils.ErrorLog;

final class AsyncCallback implements Callback {
	
	final Callback callback;

	AsyncCallback(Callback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void execute(final Object value) {
		ErrorLog.runAsync(new AsyncCallbackTask(this, value));
	}
}
