package jtable.layout;

/**
 * The layout a table is set up with.
 */
public enum LayoutType implements LayoutPeer {
    DEFAULT
}
