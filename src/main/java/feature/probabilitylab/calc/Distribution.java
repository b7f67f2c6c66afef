package feature.probabilitylab.calc;

/**
 * How the values of a strategy's distribution are to be read: in mode 0 they are fractions that
 * are shown multiplied by the scale; in any other mode they are shown as they are.
 */
public class Distribution {

    private final int m_mode;
    private final double m_scale;

    public Distribution(int mode, double scale) {
        m_mode = mode;
        m_scale = scale;
    }

    public int getMode() {
        return m_mode;
    }

    public double getScale() {
        return m_scale;
    }
}
