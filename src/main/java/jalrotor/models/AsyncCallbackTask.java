/*
 * Runnable that delivers one captured value to the wrapped callback of its AsyncCallback owner.
 */
package jalrotor.models;

class AsyncCallbackTask implements Runnable
{
	final AsyncCallback owner;
	final Object value;

	AsyncCallbackTask(AsyncCallback owner, Object value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		owner.callback.execute(value);
	}
}
