package feature.evrule;

import java.util.ArrayList;
import java.util.List;

/**
 * The value that a calculation gives, or the errors that kept it from giving one. The value is
 * Double.MAX_VALUE until it is set.
 */
public class EvaluationResult {

    private final List<CalculationError> m_errors = new ArrayList<CalculationError>();
    private double m_value = Double.MAX_VALUE;

    public void addError(CalculationError error) {
        m_errors.add(error);
    }

    public boolean hasError() {
        return !m_errors.isEmpty();
    }

    /** The first error, or null without one. */
    public CalculationError getError() {
        return m_errors.isEmpty() ? null : m_errors.get(0);
    }

    public double value() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    /**
     * The raw value that the calculation starts from; it stands as the value until an adjustment
     * replaces it.
     */
    public void setBase(double base) {
        m_value = base;
    }

    @Override
    public String toString() {
        return hasError() ? m_errors.toString() : String.valueOf(m_value);
    }
}
