package feature.performance;

/**
 * A row of a performance breakdown: what it stands for, its value and the value that it is
 * measured against.
 */
public abstract class BreakdownRow {

    public abstract String getName();

    public abstract double getValue();

    /**
     * The value that the row is measured against; the row's own value unless a row has a limit.
     */
    public double getLimit() {
        return getValue();
    }
}
