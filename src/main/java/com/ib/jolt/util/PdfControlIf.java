package com.ib.jolt.util;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;

/**
 * What the host offers the price PDF tool: defining price distributions, and subscriptions to
 * underlying prices and to the model hierarchy.
 */
@DontObfuscate
public interface PdfControlIf
{
	void definePricePdf( PriceDistributionIf pdi);
	
	
	void requestUndPrice( PriceNotifierIf pni);
	
	
	void removeUndPriceSubscription( PriceNotifierIf pni);
	
	
	void requestModelHierarchy( HierarchyNotifierIf hni);
	
	
	void removeModelHierarchySubscription( HierarchyNotifierIf hni);

	/**
	 * Receiver of the model hierarchy, handed in by the price PDF tool.
	 */
	@DontObfuscate
	public interface HierarchyNotifierIf
	{
	}
}
