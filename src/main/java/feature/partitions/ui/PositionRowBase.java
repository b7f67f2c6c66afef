package feature.partitions.ui;

/**
 * A position row of a partition page: a partition row that shows a position.
 */
public interface PositionRowBase extends PartitionRow, PositionSource {
}
