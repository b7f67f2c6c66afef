package solleza.update;

import jutils.ValueSupplier;

/**
 * True while the FiveSecBarUpdater's data subscription is on.
 */
class RuntimeFlags implements ValueSupplier<Boolean>
{
	final FiveSecBarUpdater owner;

	RuntimeFlags(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public Boolean get()
	{
		return FiveSecBarUpdater.isSubscribed(owner);
	}
}
