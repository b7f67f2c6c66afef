package jcolumn.sort;

/**
 * What rows are grouped by; saved by its key.
 */
public interface GroupBy {

	String getKey();
}
