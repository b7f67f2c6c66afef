package jcolumn.sort;

/**
 * The source of the sort arrows that a table paints in the header of its sorted column.
 */
public interface SortIconFactory {
}
