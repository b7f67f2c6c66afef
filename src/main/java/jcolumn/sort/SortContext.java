package jcolumn.sort;

/**
 * The table whose rows are sorted; a column may pick its comparator by the kind of context.
 */
public interface SortContext {
}
