package feature.probabilitylab.calc;

/**
 * A point of a density: a price and the probability weight it carries.
 */
public class ProbabilityPoint {

    private final PricePoint m_pricePoint;
    private final double m_weight;

    public ProbabilityPoint(PricePoint pricePoint, double weight) {
        m_pricePoint = pricePoint;
        m_weight = weight;
    }

    public PricePoint getPricePoint() {
        return m_pricePoint;
    }

    public double getWeight() {
        return m_weight;
    }

    @Override
    public String toString() {
        return m_pricePoint + ":" + m_weight;
    }
}
