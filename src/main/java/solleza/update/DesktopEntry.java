package solleza.update;

import jutils.ValueSupplier;

/**
 * True while the FiveSecBarUpdater's data subscription is off.
 */
class DesktopEntry implements ValueSupplier<Boolean>
{
	final FiveSecBarUpdater owner;

	DesktopEntry(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public Boolean get()
	{
		return !FiveSecBarUpdater.isSubscribed(owner);
	}
}
