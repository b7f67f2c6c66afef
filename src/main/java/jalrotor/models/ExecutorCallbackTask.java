/*
 * Runnable queued by ExecutorCallback that passes its captured value to the owner's wrapped
 * callback.
 */
package jalrotor.models;

class ExecutorCallbackTask implements Runnable
{
	final ExecutorCallback owner;
	final Object value;

	ExecutorCallbackTask(ExecutorCallback owner, Object value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run()
	{
		owner.callback.execute(value);
	}
}
