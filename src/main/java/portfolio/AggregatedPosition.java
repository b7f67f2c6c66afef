package portfolio;

/**
 * The positions of one contract summed over the accounts or combinations that hold it.
 */
public interface AggregatedPosition {

    boolean isNonZero();
}
