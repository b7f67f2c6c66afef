package talrenex.calc;

import feature.evrule.EconomicValueBuilder;

/**
 * A value of a position, such as its exposure or unrealized PnL, or the errors of the conversion
 * that was to give it.
 */
public class PositionResult extends PriceResult {
    public static final PositionResult EMPTY = new PositionResult(Double.MAX_VALUE);
    public static final PositionResult INVALID = new PositionResult(Double.MAX_VALUE);

    public PositionResult(double value) {
        super(value);
    }

    public PositionResult(EconomicValueBuilder builder) {
        super(builder);
    }

    public boolean isError() {
        return hasError();
    }
}
