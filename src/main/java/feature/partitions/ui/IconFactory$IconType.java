package feature.partitions.ui;

/**
 * The drill-down icon of a partition row: none yet, no drill-down, expanded, collapsed, or a
 * drill-down without details.
 */
public enum IconFactory$IconType {
    NONE,
    UNDEFINED,
    EXPANDED,
    COLLAPSED,
    EMPTY
}
