package jcolumn.sort;

/**
 * A way of grouping rows; saved by its key.
 */
public interface GroupingType {

	String getKey();
}
