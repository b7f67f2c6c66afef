package talrenex.calc;

import feature.evrule.EvaluationResult;

/**
 * A price or an amount that was worked out from positions, or the errors that kept it from being
 * worked out. EMPTY stands for no position at all, INVALID for a value that could not be had.
 */
public class PriceResult extends CalcResult {
    public static final PriceResult EMPTY = new PriceResult(Double.MAX_VALUE);
    public static final PriceResult INVALID = new PriceResult(Double.MAX_VALUE);

    private final EvaluationResult m_evaluation;

    public PriceResult(double value) {
        super(value);
        m_evaluation = null;
    }

    /** Takes the value of the evaluation, failed when the evaluation has errors. */
    public PriceResult(EvaluationResult evaluation) {
        super(evaluation.value(), evaluation.hasError(), evaluation.getError());
        m_evaluation = evaluation;
    }

    public boolean hasError() {
        return isFailed();
    }

    /** The value; Double.MAX_VALUE for a failed result. */
    public double value() {
        return getValue();
    }

    public double rawValue() {
        return getRawValue();
    }

    @Override
    public String toString() {
        return m_evaluation != null && m_evaluation.hasError() ? m_evaluation.toString() : super.toString();
    }
}
