package portfolio;

/**
 * Something shown like a position, such as the contract row of a partition.
 */
public interface PositionLike extends Position {
}
