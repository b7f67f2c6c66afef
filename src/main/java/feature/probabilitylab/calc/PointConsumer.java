package feature.probabilitylab.calc;

/**
 * Visits the points of a density one after the other.
 */
public interface PointConsumer {

    void accept(ProbabilityPoint point);
}
