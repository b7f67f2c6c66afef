package trader.common;

import jclient.Contract2;

/**
 * Accepts only contracts that are not empty and report themselves complete.
 */
final class EvaluationRule implements ContractListFilter {
    @Override
    public boolean accept(Contract2 input) {
    	return !Contract2.isEmpty(input) && input.isComplete();
    }
}
