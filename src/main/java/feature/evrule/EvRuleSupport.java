package feature.evrule;

import elrelin.SecDef;

/**
 * Tells whether a security's value is evaluated by rules.
 */
public final class EvRuleSupport {

    private EvRuleSupport() {
    }

    public static boolean isEvaluable(SecDef def) {
        return def != null && !EvaluationRules.isExcluded(def.getSecType());
    }
}
