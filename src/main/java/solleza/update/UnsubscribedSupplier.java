package solleza.update;

import jutils.ValueSupplier;

/**
 * True while the FiveSecBarUpdater's data subscription is off.
 */
class UnsubscribedSupplier implements ValueSupplier<Boolean>
{
	final FiveSecBarUpdater owner;

	UnsubscribedSupplier(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public Boolean get()
	{
		return !FiveSecBarUpdater.isSubscribed(owner);
	}
}
