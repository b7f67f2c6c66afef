package solleza.update;

import jutils.ValueSupplier;

/**
 * True while the FiveSecBarUpdater's data subscription is on.
 */
class SubscribedFlag implements ValueSupplier<Boolean>
{
	final FiveSecBarUpdater owner;

	SubscribedFlag(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public Boolean get()
	{
		return FiveSecBarUpdater.isSubscribed(owner);
	}
}
