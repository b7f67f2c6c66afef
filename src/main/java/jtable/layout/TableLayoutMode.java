package jtable.layout;

/**
 * How a table fits its layout.
 */
public enum TableLayoutMode {
    DEFAULT
}
