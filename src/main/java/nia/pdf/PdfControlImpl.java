/*
 * Implements PdfControlIf by forwarding price calls to the price control of the application's
 * model navigation service. It also tracks model hierarchy subscriptions per notifier so that they
 * can be cancelled later.
 */
package nia.pdf;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;
import com.ib.jolt.util.PdfControlIf;
import com.ib.nia.service.ServiceSubscription;

import elradex.AppEnvironment;

import java.util.HashMap;
import java.util.Map;

public class PdfControlImpl implements PdfControlIf
{
	/**
	 * Holds one subscription per notifier, keyed by the caller's notifier rather than by the
	 * adapter that wraps it.
	 */
	private final	Map<PdfControlIf.HierarchyNotifierIf, ServiceSubscription>	subscriptions = new HashMap<>();

	@Override
	public void definePricePdf( PriceDistributionIf pdi)
	{
		AppEnvironment.instance().getModelNavigation().service().priceControl().definePricePdf( pdi);
	}

	@Override
	public void requestUndPrice( PriceNotifierIf pni)
	{
		AppEnvironment.instance().getModelNavigation().service().priceControl().requestUndPrice( pni);
	}

	@Override
	public void requestModelHierarchy( PdfControlIf.HierarchyNotifierIf hni)
	{
		HierarchyNotifierAdapter	hn = new HierarchyNotifierAdapter( this, hni);
		ServiceSubscription	ss = AppEnvironment.instance().getModelNavigation().service().subscribeModelHierarchy( hn);
		// Requesting again for the same notifier replaces its entry and cancels the earlier
		// subscription, so each notifier keeps only its newest one.
		ServiceSubscription	old = subscriptions.put( hni, ss);
		if (old != null)
			old.cancel();
	}

	@Override
	public void removeModelHierarchySubscription( PdfControlIf.HierarchyNotifierIf hni)
	{
		// A notifier with no subscription is simply ignored.
		ServiceSubscription	ss = subscriptions.remove( hni);
		if (ss != null)
			ss.cancel();
	}

	@Override
	public void removeUndPriceSubscription( PriceNotifierIf	pni)
	{
		AppEnvironment.instance().getModelNavigation().service().priceControl().removeUndPriceSubscription( pni);
	}
}
