package veldaren.table.sparse;

/**
 * How the cells of a layout follow each other.
 */
public enum LayoutOrientation
{
    HORIZONTAL,
    VERTICAL
}
