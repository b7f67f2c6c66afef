package feature.combo.arbitrage;

/**
 * How a combo order panel submits its order: as entered, or as the alternate combo.
 */
public enum SubmitMode {
    STANDARD,
    ALTERNATE
}
