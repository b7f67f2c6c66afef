package jtable.row;

/**
 * A row known by a key, so that a tree of rows can find it again.
 */
public interface KeyedRow extends TreeRow {

	String getKey();
}
