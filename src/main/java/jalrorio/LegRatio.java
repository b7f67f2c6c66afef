package jalrorio;

/**
 * The ratio of a leg in its combo: positive for a bought leg, negative for a sold one.
 */
public final class LegRatio {
    private final double m_ratio;

    public LegRatio(double ratio) {
        m_ratio = ratio;
    }

    public double getRatio() {
        return m_ratio;
    }

    @Override
    public String toString() {
        return String.valueOf(m_ratio);
    }
}
