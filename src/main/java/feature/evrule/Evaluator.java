package feature.evrule;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

/**
 * Evaluates the price of a contract from its market data.
 */
public final class Evaluator {

    private Evaluator() {
    }

    /**
     * The last price, or a MISSING_PRICE error when the market has none.
     */
    public static EvaluationResult evaluate(MarketDataContract contract, KeepAlivePreference preference) {
        EvaluationResult result = new EvaluationResult();
        double price = contract.getMarketData().get(preference).getLastPrice();
        if (price == Double.MAX_VALUE) {
            result.addError(new EvaluationError(CalculationError.ErrorType.MISSING_PRICE));
        } else {
            result.setValue(price);
        }
        return result;
    }
}
