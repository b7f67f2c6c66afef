package solleza.update;

import solleza.data.DataBar;
import solleza.settings.ChartSettings;
import solleza.settings.PriceSource;

import jclient.MarketDataContract;

/**
 * Passes every call on to another observation; bars arrive only while it is started.
 */
class DelegatingObservation implements BarObserver
{
	private final BarObserver delegate;
	private volatile boolean started;

	DelegatingObservation(BarObserver delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public MarketDataContract getContract()
	{
		return delegate.getContract();
	}

	@Override
	public ChartSettings getSettings()
	{
		return delegate.getSettings();
	}

	@Override
	public PriceSource getPriceSource()
	{
		return delegate.getPriceSource();
	}

	@Override
	public boolean isVolumeEnabled()
	{
		return delegate.isVolumeEnabled();
	}

	@Override
	public boolean isEnabled()
	{
		return delegate.isEnabled();
	}

	@Override
	public boolean isDisabled()
	{
		return delegate.isDisabled();
	}

	@Override
	public boolean isIntraday()
	{
		return delegate.isIntraday();
	}

	@Override
	public void start()
	{
		started = true;
		delegate.start();
	}

	@Override
	public void onBar(DataBar bar)
	{
		if (started)
			delegate.onBar(bar);
	}

	@Override
	public void stop()
	{
		started = false;
		delegate.stop();
	}

	@Override
	public String toString()
	{
		return delegate.toString();
	}
}
