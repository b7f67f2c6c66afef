package jalrotor.models;

/**
 * Delivers the stored value to the owner's callback when run. The callback is read from the owner
 * at run time, not at construction.
 */
class DeliverCallbackTask implements Runnable
{
	final RuntimeFlags owner;
	final Object value;

	DeliverCallbackTask(RuntimeFlags owner, Object value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		owner.callback.execute(value);
	}
}
