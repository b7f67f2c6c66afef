package talrenex.calc;

import feature.evrule.EconomicValueBuilder;

/**
 * A value of a position, such as its exposure or unrealized PnL, or the errors of the conversion
 * that was to give it.
 */
public class BuildFlags2 extends PriceResult {
    public static final BuildFlags2 EMPTY = new BuildFlags2(Double.MAX_VALUE);
    public static final BuildFlags2 INVALID = new BuildFlags2(Double.MAX_VALUE);

    public BuildFlags2(double value) {
        super(value);
    }

    public BuildFlags2(EconomicValueBuilder builder) {
        super(builder);
    }

    public boolean isError() {
        return hasError();
    }
}
