package feature.probabilitylab.model;

import feature.probabilitylab.calc.CalcNode;
import feature.probabilitylab.calc.Calculation;

/**
 * The state of the lab's distribution calculation: the base calculation from the market, the
 * one the user moved it to, whether a result exists and whether one is being computed.
 */
public class CalcState {

    private final CalcNode m_baseCalculation;
    private final double m_stepSize;
    private Calculation m_calculation;
    private boolean m_calculating;
    private boolean m_hasResult;

    public CalcState(CalcNode baseCalculation, double stepSize) {
        m_baseCalculation = baseCalculation;
        m_stepSize = stepSize;
    }

    public CalcNode getBaseCalculation() {
        return m_baseCalculation;
    }

    /** The calculation the user moved to, or null while the base one applies. */
    public synchronized Calculation getCalculation() {
        return m_calculation;
    }

    /** A new calculation starts computing; its result replaces the old one when it is done. */
    public synchronized void setCalculation(Calculation calculation) {
        m_calculation = calculation;
        m_calculating = true;
    }

    public double getStepSize() {
        return m_stepSize;
    }

    public synchronized boolean hasResult() {
        return m_hasResult;
    }

    public synchronized boolean isCalculating() {
        return m_calculating;
    }

    /** The calculation that was computing is done; its result is there now. */
    public synchronized void update() {
        if (m_calculating) {
            m_calculating = false;
            m_hasResult = true;
        }
    }
}
