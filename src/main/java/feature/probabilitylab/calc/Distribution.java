package feature.probabilitylab.calc;

/**
 * A strategy's distribution of the underlying's price at expiry: the probability at each of its
 * strikes, with the probability before the user's adjustments, evaluated between the strikes in a
 * straight line and not outside them. How its values are to be read: in mode 0 they are fractions
 * that are shown multiplied by the scale; in any other mode they are shown as they are.
 */
public class Distribution {

    private final int m_mode;
    private final double m_scale;
    private final double[] m_strikes;
    private final double[] m_values;
    private final double[] m_baseValues;

    /**
     * @param strikes the strikes in ascending order
     * @param values the probability at each strike
     * @param baseValues the probability at each strike before the user's adjustments
     */
    public Distribution(int mode, double scale, double[] strikes, double[] values, double[] baseValues) {
        m_mode = mode;
        m_scale = scale;
        m_strikes = strikes.clone();
        m_values = values.clone();
        m_baseValues = baseValues.clone();
    }

    public int getMode() {
        return m_mode;
    }

    public double getScale() {
        return m_scale;
    }

    /** The probability at the strike; NaN outside the strikes of the distribution. */
    public double valueAt(Strike strike) {
        return interpolate(m_values, strike.getPrice());
    }

    /** The probability at the strike before the user's adjustments. */
    public double baseValueAt(Strike strike) {
        return interpolate(m_baseValues, strike.getPrice());
    }

    /**
     * The probability density at the strike: the probability there per unit of price, over the
     * half-way distances to the strikes on either side, e.g. 0.1 at a strike 5 from both
     * neighbours gives 0.02.
     */
    public double densityAt(Strike strike) {
        double value = valueAt(strike);
        if (Double.isNaN(value) || m_strikes.length < 2) {
            return Double.NaN;
        }
        double price = strike.getPrice();
        int i = 0;
        while (i < m_strikes.length - 1 && m_strikes[i + 1] <= price) {
            i++;
        }
        double below = i > 0 ? m_strikes[i] - m_strikes[i - 1] : m_strikes[i + 1] - m_strikes[i];
        double above = i < m_strikes.length - 1 ? m_strikes[i + 1] - m_strikes[i] : below;
        return value / ((below + above) / 2);
    }

    private double interpolate(double[] values, double price) {
        int n = m_strikes.length;
        if (n == 0 || price < m_strikes[0] || price > m_strikes[n - 1]) {
            return Double.NaN;
        }
        for (int i = 0; i < n - 1; i++) {
            if (price <= m_strikes[i + 1]) {
                double width = m_strikes[i + 1] - m_strikes[i];
                double t = width == 0 ? 0 : (price - m_strikes[i]) / width;
                return values[i] + t * (values[i + 1] - values[i]);
            }
        }
        return values[n - 1];
    }
}
