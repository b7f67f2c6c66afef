package feature.evrule;

/**
 * An error of a price calculation.
 */
public class CalculationFailure extends CalculationError {

    public CalculationFailure(ErrorType type) {
        super(type);
    }
}
