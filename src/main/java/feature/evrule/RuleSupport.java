package feature.evrule;

import jclient.Contract2;

/**
 * Tells whether a contract's price is evaluated by rules, so that a price from another source
 * needs an estimate.
 */
public final class RuleSupport {

    private RuleSupport() {
    }

    public static boolean isSupported(Contract2 contract) {
        return !EvaluationRules.isExcluded(contract.instrumentType());
    }
}
