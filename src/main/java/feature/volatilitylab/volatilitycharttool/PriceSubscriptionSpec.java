package feature.volatilitylab.volatilitycharttool;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.MarketDataListener;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.Subscribable;

import solleza.data.PriceSample;
import solleza.data.MarkerPrice;

/**
 * Follows one price of a contract, read from its snapshot of the given keep-alive preference, and
 * hands each new value to the listener. The key names the subscription.
 */
public class PriceSubscriptionSpec implements MarketDataListener, Subscribable
{
	private final String key;
	private final MarketDataContract contract;
	private final KeepAlivePreference preference;
	private final MarkerPrice price;
	private final Callback<PriceSample> listener;

	public PriceSubscriptionSpec(String key, MarketDataContract contract, KeepAlivePreference preference, MarkerPrice price,
		Callback<PriceSample> listener)
	{
		this.key = key;
		this.contract = contract;
		this.preference = preference;
		this.price = price;
		this.listener = listener;
	}

	private PriceSnapshot snapshot()
	{
		return contract.getMarketData().getSnapshot(preference);
	}

	/** Starts following the price and reports its current value at once. */
	@Override
	public void subscribe()
	{
		price.subscribe(snapshot(), this);
		onMarketData(null);
	}

	@Override
	public void desubscribe()
	{
		price.desubscribe(snapshot(), this);
	}

	@Override
	public void onMarketData(MarketDataEvent event)
	{
		listener.execute(price.snapshot(contract, preference));
	}

	@Override
	public String toString()
	{
		return key + " " + price;
	}
}
