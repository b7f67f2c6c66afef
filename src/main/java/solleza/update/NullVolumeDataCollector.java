package solleza.update;

import jclient.Contract2;

final class NullVolumeDataCollector extends VolumeDataCollector
{
	NullVolumeDataCollector(Contract2 mi)
	{
		super(mi);
	}

	/**
	 * Both calls do nothing, so NULL_INSTANCE never attaches listeners to its empty contract.
	 */
	@Override
	public void subscribe()
	{
	}

	@Override
	public void unsubscribe()
	{
	}

}
