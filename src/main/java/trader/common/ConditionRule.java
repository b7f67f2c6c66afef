/*
 * Accepts a market data contract only when it is non-empty and the rule support reports it as
 * supported.
 */
package trader.common;

import feature.evrule.RuleSupport;

import jclient.MarketDataContract;

final class ConditionRule implements ContractListFilter {
    @Override
    public boolean accept(MarketDataContract input) {
    	return !MarketDataContract.isEmpty(input) && RuleSupport.isSupported(input);
    }
}
