package feature.backtesting.data;

/**
 * What the orders of a rebalance do to the account's margin: the maintenance and initial margin
 * and the equity with loan before and their change, and the bounds in which the prices keep the
 * orders within the margin, each with the extension that the price range allows beyond it.
 */
public class MarginInfo {
    private final double m_maintBefore;
    private final double m_maintChange;
    private final double m_initBefore;
    private final double m_initChange;
    private final double m_equityBefore;
    private final double m_equityChange;
    private final double[] m_bounds;
    private final double[] m_extensions;

    /**
     * @param bounds the lower, upper and open bound
     * @param extensions the extension of the lower, upper and open bound
     */
    public MarginInfo(double maintBefore, double maintChange, double initBefore, double initChange,
            double equityBefore, double equityChange, double[] bounds, double[] extensions) {
        m_maintBefore = maintBefore;
        m_maintChange = maintChange;
        m_initBefore = initBefore;
        m_initChange = initChange;
        m_equityBefore = equityBefore;
        m_equityChange = equityChange;
        m_bounds = bounds.clone();
        m_extensions = extensions.clone();
    }

    public double getMaintBefore() {
        return m_maintBefore;
    }

    public double getMaintChange() {
        return m_maintChange;
    }

    public double getInitBefore() {
        return m_initBefore;
    }

    public double getInitChange() {
        return m_initChange;
    }

    public double getEquityBefore() {
        return m_equityBefore;
    }

    public double getEquityChange() {
        return m_equityChange;
    }

    public double getLowerBound() {
        return m_bounds[0];
    }

    public double getUpperBound() {
        return m_bounds[1];
    }

    public double getOpenBound() {
        return m_bounds[2];
    }

    public double getLowerExtension() {
        return m_extensions[0];
    }

    public double getUpperExtension() {
        return m_extensions[1];
    }

    public double getOpenExtension() {
        return m_extensions[2];
    }
}
