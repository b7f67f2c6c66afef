/*
 * A BarObserver that only holds configuration: the contract, chart settings, price source and
 * volume flag are returned as given, each bar is forwarded to the data sink, and start and stop do
 * nothing. The enabled and disabled answers are asked of their suppliers on every call, so they
 * can change after construction.
 */
package solleza.update;

import solleza.data.DataBar;
import solleza.settings.ChartSettings;
import solleza.settings.PriceSource;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jutils.ValueSupplier;

public class ObservationConfig implements BarObserver
{
	/**
	 * One shared instance serves as both suppliers in the short constructor, so such a config
	 * reports neither enabled nor disabled.
	 */
	private static final ValueSupplier<Boolean> falseSupplier =
			new FalseSupplier();
	
	private final MarketDataContract client;
	private final ChartSettings settings;
	private final PriceSource dbSettings;
	/**
	 * Returned by isVolumeEnabled, not by isEnabled.
	 */
	private final boolean enabled;
	private final Callback<DataBar> dataSink;
	private final ValueSupplier<Boolean> enabledSupplier;
	private final ValueSupplier<Boolean> disabledSupplier;
	
	@Override
	public MarketDataContract getContract()
	{
		return client;
	}

	@Override
	public void start()
	{
	}

	@Override
	public ChartSettings getSettings()
	{
		return settings;
	}

	@Override
	public PriceSource getPriceSource()
	{
		return dbSettings;
	}

	@Override
	public boolean isVolumeEnabled()
	{
		return enabled;
	}

	@Override
	public boolean isEnabled()
	{
		return enabledSupplier.get();
	}

	@Override
	public boolean isDisabled()
	{
		return disabledSupplier.get();
	}

	public ObservationConfig(MarketDataContract client, boolean enabled,
			PriceSource dbSettings, ChartSettings settings, Callback<DataBar> dataSink)
	{
		this(client, enabled, dbSettings, settings, dataSink,
				falseSupplier, falseSupplier);
	}
	
	public ObservationConfig(MarketDataContract client, boolean enabled,
			PriceSource dbSettings, ChartSettings settings,
			Callback<DataBar> dataSink,
			ValueSupplier<Boolean> enabledSupplier, ValueSupplier<Boolean> disabledSupplier)
	{
		this.dataSink = dataSink;
		this.client = client;
		this.dbSettings = dbSettings;
		this.settings = settings;
		this.enabled = enabled;
		this.enabledSupplier = enabledSupplier;
		this.disabledSupplier = disabledSupplier;
	}
	
	@Override
	public void onBar(DataBar bar)
	{
		// The bar is passed on as is; nothing is filtered or buffered here.
		dataSink.execute(bar);
	}

	@Override
	public void stop()
	{
	}
}
