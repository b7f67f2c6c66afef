/*
 * An observation config that also remembers the five-second updater owning it; toString describes
 * the config by the owner's chart update hub, read through FiveSecBarUpdater.getTarget.
 */
package solleza.update;

import solleza.settings.ChartSettings;
import solleza.settings.PriceSource;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jutils.ValueSupplier;

class FiveSecConfig extends ObservationConfig
{
	final FiveSecBarUpdater owner;
	
	FiveSecConfig(FiveSecBarUpdater owner, MarketDataContract client, boolean enabled,
			PriceSource dbSettings, ChartSettings settings,
			Callback dataSink,
			ValueSupplier enabledSupplier,
			ValueSupplier disabledSupplier)
	{
		super(client, enabled, dbSettings, settings, dataSink, enabledSupplier,
				disabledSupplier);
		
		this.owner = owner;
	}
	
	@Override
	public String toString()
	{
		return FiveSecBarUpdater.getTarget(owner).toString();
	}
}
