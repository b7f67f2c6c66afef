package feature.volatilitylab.volatilitycharttool;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import solleza.data.PriceSample;
import solleza.data.MarkerPrice;
import solleza.settings.PriceSource;

/**
 * A price subscription of a chart: the current snapshot's price, for the chart price source it
 * stands for.
 */
public class PriceRequest extends PriceSubscriptionSpec
{
	private final PriceSource source;

	public PriceRequest(String key, MarketDataContract contract, PriceSource source, MarkerPrice price, Callback<PriceSample> listener)
	{
		super(key, contract, KeepAlivePreference.AS_IS, price, listener);
		this.source = source;
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + source;
	}
}
