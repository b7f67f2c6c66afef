package feature.performance;

/**
 * A row of a performance breakdown that stands for one investment.
 */
public abstract class PerformanceEntry extends BreakdownRow {

    /**
     * How much of the investment the row holds.
     */
    public abstract double getQuantity();
}
