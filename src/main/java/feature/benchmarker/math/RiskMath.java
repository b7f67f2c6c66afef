package feature.benchmarker.math;

/**
 * Weights used in the risk sums of the benchmarker.
 */
public final class RiskMath {

    private RiskMath() {
    }

    /**
     * The weight of a position in the beta average: the size of its market value, e.g. 300 for a
     * short position worth -300. A position that is flat or has no valid value weighs 0.
     */
    public static double riskWeight(double marketValue, double quantity) {
        if (quantity == 0 || marketValue == Double.MAX_VALUE || Double.isNaN(marketValue) || Double.isInfinite(marketValue)) {
            return 0;
        }
        return Math.abs(marketValue);
    }
}
