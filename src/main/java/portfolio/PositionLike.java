package portfolio;

/**
 * Something shown like a position, such as the position slot behind a contract row of a partition.
 */
public interface PositionLike {
}
