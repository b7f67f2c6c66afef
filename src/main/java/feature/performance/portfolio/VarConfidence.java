package feature.performance.portfolio;

/**
 * The confidence level of a value at risk.
 */
public enum VarConfidence {
    CONFIDENCE_995
}
