/*
 * Accepts a contract only when it is non-empty and reports itself complete.
 */
package trader.common;

import jclient.MarketDataContract;

final class EvaluationRule implements ContractListFilter {
    @Override
    public boolean accept(MarketDataContract input) {
    	return !MarketDataContract.isEmpty(input) && input.isComplete();
    }
}
