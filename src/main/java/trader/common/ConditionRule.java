package trader.common;

import feature.evrule.RuleSupport;

import jclient.Contract2;

final class ConditionRule implements ContractListFilter {
    @Override
    public boolean accept(Contract2 input) {
    	// Accepts only non-empty contracts that rule support recognizes.
    	return !Contract2.isEmpty(input) && RuleSupport.isSupported(input);
    }
}
