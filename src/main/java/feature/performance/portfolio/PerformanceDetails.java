package feature.performance.portfolio;

/**
 * The risk figures of a portfolio: value at risk, expected shortfall and initial margin.
 * Double.MAX_VALUE stands for a figure not received yet.
 */
public class PerformanceDetails {

    public static final PerformanceDetails EMPTY = new PerformanceDetails(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);

    private final double m_var;
    private final double m_es;
    private final double m_initialMargin;

    public PerformanceDetails(double var, double es, double initialMargin) {
        m_var = var;
        m_es = es;
        m_initialMargin = initialMargin;
    }

    public double getVar() {
        return m_var;
    }

    public double getEs() {
        return m_es;
    }

    public double getInitialMargin() {
        return m_initialMargin;
    }
}
