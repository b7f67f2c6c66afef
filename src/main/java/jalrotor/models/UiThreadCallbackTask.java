/*
 * Runnable posted to the UI thread that hands its captured value to the owner's wrapped callback.
 */
package jalrotor.models;

class UiThreadCallbackTask implements Runnable
{
	final Object value;
	final UiThreadCallback owner;

	UiThreadCallbackTask(UiThreadCallback owner, Object value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		owner.callback.execute(value);
	}
}
