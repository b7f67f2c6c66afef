package pelbetec;

import jclient.OrderSaveStrategy;
import jclient.Quote;

/**
 * Accepts only orders whose isEnabled returns true.
 */
final class EnabledKeyFilter implements OrderSaveStrategy {

	/** True if order is enabled */
	@Override
	public boolean accepts(Quote order) {
		return order.isEnabled();
	}

}
