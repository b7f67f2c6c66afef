package feature.probabilitylab.model;

import feature.probabilitylab.calc.PriceMarker;
import feature.probabilitylab.calc.PricePoint;

/**
 * What the lab's chart shows: the current price of the underlying, the price the user marked and
 * the percentage that one step of the marker moves it by.
 */
public class ChartParams {

    private final PricePoint m_position;
    private final PriceMarker m_marker;
    private final double m_stepSize;

    public ChartParams(PricePoint position, PriceMarker marker, double stepSize) {
        m_position = position;
        m_marker = marker;
        m_stepSize = stepSize;
    }

    public PricePoint getPosition() {
        return m_position;
    }

    /** The marked price, or null while none is marked. */
    public PriceMarker getMarker() {
        return m_marker;
    }

    public double getStepSize() {
        return m_stepSize;
    }

    @Override
    public String toString() {
        return "price " + m_position + (m_marker == null ? "" : " marker " + m_marker) + " step " + m_stepSize + "%";
    }
}
