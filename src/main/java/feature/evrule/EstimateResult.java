package feature.evrule;

/**
 * An estimated price of an instrument that has no price of its own.
 */
public class EstimateResult extends EvaluationResult {

    public double getValue() {
        return value();
    }
}
