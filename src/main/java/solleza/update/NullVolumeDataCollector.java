/*
 * Volume collector whose subscribe and unsubscribe do nothing, so no listeners are ever attached;
 * it backs the shared null instance.
 */
package solleza.update;

import jclient.MarketDataContract;

final class NullVolumeDataCollector extends VolumeDataCollector
{
	NullVolumeDataCollector(MarketDataContract mi)
	{
		super(mi);
	}

	@Override
	public void subscribe()
	{
	}

	@Override
	public void unsubscribe()
	{
	}

}
