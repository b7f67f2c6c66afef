package jtable.row;

import java.util.Comparator;

import jcolumn.sort.SortDirection;

/**
 * Orders the group keys of a layout's rows in a primary and a secondary direction.
 */
public interface SortKeyComparator extends Comparator<SortKey> {

	void setPrimary(SortDirection direction);

	void setSecondary(SortDirection direction);
}
