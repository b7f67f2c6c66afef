package trader.rebalance;

import jclient.AppContext;

/**
 * Makes the rebalance windows of an application.
 */
public class RebalancerFactory {
	/**
	 * @param app the application the windows belong to
	 */
	public RebalancerFactory(AppContext app) {
	}
}
