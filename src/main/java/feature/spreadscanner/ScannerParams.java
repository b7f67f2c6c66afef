package feature.spreadscanner;

import java.io.Serializable;

/**
 * The parameters of a spread scan: the price step between scanned strikes (or the default step)
 * and the volatility the strategies are priced with.
 */
public class ScannerParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double m_step;
    private final boolean m_defaultStep;
    private final double m_volatility;

    public ScannerParams(double step, boolean defaultStep, double volatility) {
        m_step = step;
        m_defaultStep = defaultStep;
        m_volatility = volatility;
    }

    public boolean useDefaultStep() {
        return m_defaultStep;
    }

    public double getStep() {
        return m_step;
    }

    public double getVolatility() {
        return m_volatility;
    }
}
