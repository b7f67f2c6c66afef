package feature.evrule;

import jclient.MarketDataContract;

/**
 * Tells whether a contract's price is evaluated by rules, so that a price from another source
 * needs an estimate.
 */
public final class RuleSupport {

    private RuleSupport() {
    }

    public static boolean isSupported(MarketDataContract contract) {
        return !EvaluationRules.isExcluded(contract.instrumentType());
    }
}
