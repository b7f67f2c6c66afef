package portfolio;

/**
 * The positions of one contract summed over the accounts or combinations that hold it.
 */
public interface AggregatedPosition {

    boolean isNonZero();

    /** Whether the position is not zero, combo positions counted as the aggregation says. */
    boolean isNonZero(feature.combo.position.ComboPositionAggregation aggregation);
}
