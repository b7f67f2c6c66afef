package com.ib.nia.service;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The price distributions that the price PDF tool defined, in the order defined, and the
 * receivers that subscribed to underlying prices.
 */
public class PriceControl
{
	private final List<PriceDistributionIf> distributions = new CopyOnWriteArrayList<PriceDistributionIf>();
	private final Set<PriceNotifierIf> undPriceSubscribers = new CopyOnWriteArraySet<PriceNotifierIf>();


	public void definePricePdf( PriceDistributionIf pdi)
	{
		distributions.add( pdi);
	}


	public void requestUndPrice( PriceNotifierIf pni)
	{
		undPriceSubscribers.add( pni);
	}


	public void removeUndPriceSubscription( PriceNotifierIf pni)
	{
		undPriceSubscribers.remove( pni);
	}
}
