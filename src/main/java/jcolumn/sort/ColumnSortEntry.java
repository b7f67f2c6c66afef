package jcolumn.sort;

import jclient.popup.SortType;

import jcolumn.Column;

/**
 * The sort type and column chosen for one header row.
 */
final class ColumnSortEntry
{
	private final SortType sortType;
	private final Column column;

	ColumnSortEntry( SortType sortType, Column column ) { this.sortType = sortType; this.column = column; }

	static Column columnOf( ColumnSortEntry entry ) { return entry.column; }
	static SortType sortTypeOf( ColumnSortEntry entry ) { return entry.sortType; }
}
