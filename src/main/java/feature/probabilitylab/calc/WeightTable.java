package feature.probabilitylab.calc;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The probability weights of a density by price point, in the order the points were added.
 */
public class WeightTable {

    private final Map<PricePoint, Double> m_weights = new LinkedHashMap<PricePoint, Double>();
    private final Points m_points = new Points();

    /** Sets the weight of the point, adding the point when it is new. */
    public void setWeight(PricePoint point, double weight) {
        m_weights.put(point, weight);
    }

    public Points getPoints() {
        return m_points;
    }

    /**
     * The points of the table as probability points; removing one through the iterator removes
     * it from the table.
     */
    public final class Points {

        public Iterator<ProbabilityPoint> pointIterator() {
            final Iterator<Map.Entry<PricePoint, Double>> entries = m_weights.entrySet().iterator();
            return new Iterator<ProbabilityPoint>() {
                @Override
                public boolean hasNext() {
                    return entries.hasNext();
                }

                @Override
                public ProbabilityPoint next() {
                    Map.Entry<PricePoint, Double> entry = entries.next();
                    return new ProbabilityPoint(entry.getKey(), entry.getValue());
                }

                @Override
                public void remove() {
                    entries.remove();
                }
            };
        }
    }
}
