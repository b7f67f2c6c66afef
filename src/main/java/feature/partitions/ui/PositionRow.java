package feature.partitions.ui;

/**
 * A row of a partition page that shows a position.
 */
public interface PositionRow {

    /** The position that the row shows; a summary row holds a summary of positions. */
    Object position();
}
