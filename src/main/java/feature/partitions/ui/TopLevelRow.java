package feature.partitions.ui;

/**
 * A row at the top of a partition page's tree; its label is drawn without indent.
 */
public interface TopLevelRow {
}
