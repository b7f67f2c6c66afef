/*
 * Wraps a callback so that each value is delivered on the UI thread through
 * AppContext.runOnUiThread.
 */
package jalrotor.models;

import jclient.AppContext;

final class UiThreadCallback implements Callback
{
	final Callback callback;

	UiThreadCallback(Callback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void execute(Object value) {
		AppContext.getInstance().runOnUiThread(new UiThreadCallbackTask(this, value));
	}
}
