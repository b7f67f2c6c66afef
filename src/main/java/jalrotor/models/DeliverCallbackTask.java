/*
 * Runnable that hands one captured value to the callback held by its LaterCallback owner.
 */
package jalrotor.models;

class DeliverCallbackTask implements Runnable
{
	final LaterCallback owner;
	final Object value;

	DeliverCallbackTask(LaterCallback owner, Object value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		owner.callback.execute(value);
	}
}
