package jtable.layout;

/**
 * The tables a layout change applies to.
 */
public enum LayoutScope {
    TABLE, ALL
}
