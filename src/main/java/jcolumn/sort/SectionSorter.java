package jcolumn.sort;

import java.util.Comparator;
import java.util.Map;

import jclient.RowArrayList;
import jclient.RowData;
import jclient.record.SortSnapshot;

import jcolumn.Column;

import jtable.basic.RowList;

/**
 * Sorts the sections of a page's rows one after another and adds each to the result: a header
 * row stays first in its section and the rows below it are sorted.
 */
final class SectionSorter {
	private final GroupColumnBase owner;
	private final RowList rows;
	private final RowArrayList result;
	private final Column column;
	private final Comparator comparator;
	private final Map<Long, RowData> groupRows;
	private final Map<RowData, ColumnSortEntry> groupRowSorts;
	private final SortSnapshot sortSnapshot;

	SectionSorter(GroupColumnBase owner, RowList rows, RowArrayList result, Column column, Comparator comparator,
			Map<Long, RowData> groupRows, Map<RowData, ColumnSortEntry> groupRowSorts, SortSnapshot sortSnapshot) {
		this.owner = owner;
		this.rows = rows;
		this.result = result;
		this.column = column;
		this.comparator = comparator;
		this.groupRows = groupRows;
		this.groupRowSorts = groupRowSorts;
		this.sortSnapshot = sortSnapshot;
	}

	/** Adds the section from the index up to the end index; with a header, its first row stays first. */
	void sortSection(int from, int to, boolean header) {
		int start = from;
		if (header) {
			result.add((RowData) rows.get(from));
			start = from + 1;
		}
		result.addAll(owner.sortSection(rows, column, comparator, start, to, groupRows, groupRowSorts, sortSnapshot));
	}
}
