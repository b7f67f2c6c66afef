package optionmodel;

/**
 * The greeks that an option model gives an option. Values that the model could not give are
 * {@link Double#MAX_VALUE}; the values are valid when the delta is known.
 */
public final class OptionValues {
    private final double m_delta;
    private final double m_gamma;
    private final double m_theta;
    private final double m_vega;

    public OptionValues(double delta, double gamma, double theta, double vega) {
        m_delta = delta;
        m_gamma = gamma;
        m_theta = theta;
        m_vega = vega;
    }

    public boolean isValid() {
        return m_delta != Double.MAX_VALUE && !Double.isNaN(m_delta);
    }

    public double getDelta() {
        return m_delta;
    }

    public double getGamma() {
        return m_gamma;
    }

    public double getTheta() {
        return m_theta;
    }

    public double getVega() {
        return m_vega;
    }
}
