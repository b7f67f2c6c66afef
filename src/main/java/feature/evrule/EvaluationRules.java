package feature.evrule;

import jfix.InstrumentDetails;

/**
 * Which kinds of instrument have their prices evaluated by rules: the fixed income ones.
 */
public final class EvaluationRules {

    private EvaluationRules() {
    }

    public static boolean isExcluded(InstrumentDetails instrument) {
        return instrument == null || !instrument.isFixedIncome();
    }
}
