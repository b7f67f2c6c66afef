package jcolumn.sort;

import java.util.Comparator;

import jclient.RowData;

/**
 * Orders the rows of a tree: the group rows before the leaf rows, and rows of the same kind by the
 * column's comparator.
 */
final class TreeRowComparator implements Comparator<RowData> {
	final TreeSortColumn owner;
	final Comparator comparator;

	TreeRowComparator(TreeSortColumn owner, Comparator comparator) {
		this.owner = owner;
		this.comparator = comparator;
	}

	@Override
	public int compare(RowData first, RowData second) {
		boolean leaf1 = TreeSortColumn.isLeafRow(first);
		boolean leaf2 = TreeSortColumn.isLeafRow(second);
		if (leaf1 != leaf2) {
			return leaf1 ? 1 : -1;
		}
		return comparator.compare(first, second);
	}
}
