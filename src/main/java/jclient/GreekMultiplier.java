package jclient;

/**
 * The factor that scales a contract's greeks to a position: its delta factor.
 */
public class GreekMultiplier {
    private final double m_value;

    GreekMultiplier(double value) {
        m_value = value;
    }

    public double getValue() {
        return m_value;
    }
}
