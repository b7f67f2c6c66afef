package jtable.layout;

/**
 * How a table lays out its layout: one table, or split into a frozen and a scrolling part.
 */
public enum LayoutMode {
    DEFAULT, SINGLE, SPLIT
}
