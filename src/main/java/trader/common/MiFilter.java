/*
 * Contract list filter that drops excluded contracts first, then keeps only eligible ones.
 */
package trader.common;

import jclient.MarketDataContract;

final class MiFilter implements ContractListFilter{
	@Override
	public boolean accepts(MarketDataContract course){
		if(MarketDataContract.isExcluded(course)) return false;
		return course.isEligible();
	}
}
