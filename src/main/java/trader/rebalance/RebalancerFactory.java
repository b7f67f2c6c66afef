package trader.rebalance;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * Makes the rebalance windows of an application.
 */
public class RebalancerFactory implements Contract2 {
	/**
	 * @param app the application the windows belong to
	 */
	public RebalancerFactory(AppContext app) {
	}
}
