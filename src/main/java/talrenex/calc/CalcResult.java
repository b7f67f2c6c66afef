package talrenex.calc;

import javax.swing.Icon;
import javax.swing.UIManager;

import feature.evrule.RuleFailure;

/**
 * The result of a calculation: a value, or a failure.
 */
public class CalcResult {
    /** No result: the calculation could not be made. */
    public static final CalcResult NONE = new CalcResult(Double.MAX_VALUE, true);

    private final double m_value;
    private final boolean m_failed;
    private final RuleFailure m_failure;

    public CalcResult(double value) {
        this(value, false);
    }

    /** The amount as a result; NONE for a missing amount or one that could not be worked out. */
    public static CalcResult of(Amount amount) {
        return amount == null || !amount.isValid() ? NONE : new CalcResult(amount.getValue());
    }

    protected CalcResult(double value, boolean failed) {
        this(value, failed, null);
    }

    protected CalcResult(double value, boolean failed, RuleFailure failure) {
        m_value = value;
        m_failed = failed;
        m_failure = failure;
    }

    public boolean isFailed() {
        return m_failed;
    }

    /** The value; Double.MAX_VALUE for a failed result. */
    public double getValue() {
        return m_failed ? Double.MAX_VALUE : m_value;
    }

    /** The value as a number; Double.MAX_VALUE for a failed result. */
    public DecimalValue getDecimalValue() {
        return new DecimalValue(getValue());
    }

    /** Why the calculation failed, when that is known; null otherwise. */
    public RuleFailure getFailure() {
        return m_failure;
    }

    /** The value as it was worked out, failed or not. */
    public double getRawValue() {
        return m_value;
    }

    /** The icon that marks a failed result in a table cell; null for one that did not fail. */
    public Icon getFailureIcon() {
        return m_failed ? UIManager.getIcon("OptionPane.warningIcon") : null;
    }

    @Override
    public String toString() {
        return m_failed ? "failed" : String.valueOf(m_value);
    }
}
