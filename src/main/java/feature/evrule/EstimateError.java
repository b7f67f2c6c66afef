package feature.evrule;

/**
 * An error of a price estimate.
 */
public class EstimateError extends CalculationError {

    public EstimateError(ErrorType type) {
        super(type);
    }
}
