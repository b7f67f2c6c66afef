package jtable.layout;

/**
 * The look of a table created for a layout.
 */
public enum LayoutStyle {
    STANDARD
}
