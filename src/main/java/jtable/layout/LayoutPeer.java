package jtable.layout;

/**
 * Decides which layout a table is set up with.
 */
public interface LayoutPeer {
}
