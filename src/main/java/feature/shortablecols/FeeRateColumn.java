package feature.shortablecols;

import jclient.PriceSnapshot;

/**
 * The column of the fee rate that borrowing a contract's shares costs, and of the rebate rate.
 */
public final class FeeRateColumn {
    private FeeRateColumn() {
    }

    /** The rate as a percentage with two decimals; empty while the rate is unknown. */
    public static String formatRate(double rate) {
        return PriceSnapshot.isValid(rate) ? String.format("%.2f%%", rate) : "";
    }
}
