package feature.evrule;

/**
 * An error of an economic value evaluation.
 */
public class EvaluationError extends CalculationError {

    public EvaluationError(ErrorType type) {
        super(type);
    }
}
