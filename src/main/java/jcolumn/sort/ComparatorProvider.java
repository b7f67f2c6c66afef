package jcolumn.sort;

import java.util.Comparator;

/**
 * A column that supplies the comparator its rows are sorted with.
 */
public interface ComparatorProvider {

	Comparator getComparator(SortContext context);
}
