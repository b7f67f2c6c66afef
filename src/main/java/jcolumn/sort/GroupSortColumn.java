package jcolumn.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import jclient.PageModel;
import jclient.RowArrayList;
import jclient.popup.SortType;
import jclient.record.SortSnapshot;
import jclient.RowData;

import jcolumn.Column;

import jtable.basic.IColumn;
import jtable.basic.RowList;

/**
 * Sorts one section of rows at a time: with a group sort type the section below the selected header row is sorted
 * while the rows around it keep their order. The sort type and column chosen for a header row are remembered per
 * row.
 */
public class GroupSortColumn extends GroupColumnBase
{
	private SortType sortType;
	/** Maintains the mapping between each row and its corresponding sort type */
	private final Map<RowData, ColumnSortEntry> sortsByRow = Collections.synchronizedMap(new HashMap<RowData, ColumnSortEntry>());

	public GroupSortColumn( PageModel pageModel ) { super( pageModel ); }
	
	public boolean hasSortedRows() { return sortsByRow.size() > 0; }
	public SortType getSortType() { return sortType; }
	
	@Override
	protected RowArrayList buildRows(final RowList rows, final Column column, final Comparator comparator, final SortSnapshot sortSnapshot)
	{
		// Group mode sorts only the section below the selected row. Every other row keeps its
		// place.
		if( sortType != null && sortType.thisGroup())
		{
			RowArrayList unselectedRows = new RowArrayList( rows.size() );
			Map<Long,RowData> groupRows = new HashMap<Long, RowData>( rows.size() );
			Map<RowData, ColumnSortEntry> groupRowSorts = new HashMap<RowData, ColumnSortEntry>();
			
			// With no selected row in this list, the result has no rows and nothing is sorted.
			int index = PageModel.toRowIndex(rows, getPageModel().getTable().getSelectedRow());
			if( index >= 0 )
			{
				// The section runs from index+1 up to nextAfterSelected. If that end is negative
				// or past the list, nothing is appended after the section.
				int nextAfterSelected = PageModel.findSectionEnd(rows, index + 1);
				for(int i=0;i<index;++i) unselectedRows.add( (RowData) rows.get(i) );
				unselectedRows.add( (RowData) rows.get( index ) );
				{
					unselectedRows.addAll( sortSection(rows, column, comparator, index+1, nextAfterSelected, 
							groupRows,groupRowSorts,sortSnapshot ));
					// Again, reinstating the rows below selected row
					if( (nextAfterSelected >= 0) && (nextAfterSelected < rows.size()) )
					{
						for(int i=nextAfterSelected;i<rows.size();++i) unselectedRows.add( (RowData) rows.get(i) );
					}
				}
			}
			else
				return buildResult(unselectedRows,groupRows,groupRowSorts);
	
			return buildResult(unselectedRows,groupRows,groupRowSorts);
		}
		
		// A group sort that has not been deactivated is cleared before every section is sorted.
		if( sortType != null ) {
			if( ! sortType.deactivate())
			{
				// Clear a section sort that is still active
				clearSort();
			}
		}
		
		RowArrayList unselectedRows = new RowArrayList( rows.size() );
		Map<Long,RowData> groupRows = new HashMap<Long, RowData>( rows.size() );
		Map<RowData, ColumnSortEntry> groupRowSorts = new HashMap<RowData, ColumnSortEntry>();
		
		forEachSection(rows,new SectionSorter(this, rows, unselectedRows, column, comparator, groupRows,groupRowSorts, sortSnapshot));
		
		return buildResult(unselectedRows,groupRows,groupRowSorts);
	}
	
	/**
	 * Falls back to the row at the given index when the base lookup finds none.
	 **/
	@Override
	protected RowData rowAt(RowList data, int index)
	{
		RowData rowData = super.rowAt(data, index);
		if( rowData == null )
		{
			// A negative index gives null instead of calling get.
			rowData = index >= 0 ? (RowData) data.get( index ) : null;
		}
		return rowData;
	}
	
	public void clearSort() { clearSortState(true); }

	/**
	 * Deactivate the sort type, forget all per-row sorts and reset the sort mode. With hasRecentActivity set,
	 * nothing happens unless a sort type is set that is not already deactivated.
	 **/
	private void clearSortState(boolean hasRecentActivity) {
		// A false argument always resets. A true argument skips the reset when there is no sort
		// type or it is already deactivated.
		if( hasRecentActivity )
		{
			if( sortType == null ) return;
			if( sortType.deactivate() ) return;
		}
		sortType = SortType.DEACTIVATE_SORT;
		sortsByRow.clear();
		getPageModel().getSorter().setMode( getPageModel(), SortMode.ignoreMode );
	}
	
	@Override
	protected int findSelectableRow(RowList rows, int row)
	{
		// First pass: return the first header row at or after row. When row > 0, the scan stops at
		// the first non-selectable row.
		int rowIndex = -1;
		int nextBody = -1;
		int size = rows.size();

		for(int i = row; i < size; ++i)
		{
			RowData u = (RowData) rows.get( i );
			// Remember a non-selectable row
			if( ! RowData.isSelectable( u ))
				nextBody = i;
			if( isHeaderRow( u ))
				return i;
			if( row > 0 && nextBody > -1 )
				break;
		}
		// Second pass: if the row before row is a header row, take the first selectable row.
		// Otherwise take the first header row. The result is -1 when neither is found.
		for(int i = row; i < size; ++i)
		{
			RowData u = (RowData) rows.get( i );
			int previous = row - 1;
			if( RowData.isSelectable( u ) && previous >= 0 && isHeaderRow( (RowData) rows.get( previous )))
			{
				rowIndex = i;
				break;
			}
			if( isHeaderRow( u ))
			{
				rowIndex = i;
				break;
			}
		}
		return rowIndex;
	}

	/**
	 * Only row type 8 counts as a header row.
	 */
	private static boolean isHeaderRow( RowData u ) { return u.getRowType() == 8; }

	/**
	 * Applies the given sort to the section below the selected header row. Without a group sort type the current
	 * section sort is cleared instead. Returns whether anything changed.
	 **/
	public boolean applySort(SortType type, SortType group, RowList tree, Column column)
	{
		
		/** Favor sorting without grouping */
		boolean state = false;
		// A null or non-group type always resets the state and counts as a change.
		if( group == null || ! group.thisGroup()) {
			clearSortState(false);
			state = true;
		}
		
		/**
		 * Remember the sort for the selected header row, if any.
		 */
		if( group != null && group.thisGroup() && tree != null && column != null)
		{
			// The sort is stored only when a row is selected. Otherwise state stays false and
			// nothing repaints.
			int selected = PageModel.toRowIndex(tree, getPageModel().getTable().getSelectedRow());
			if( selected >= 0 )
			{
				sortType = group;
				RowData u = (RowData) tree.get(selected);
				sortsByRow.put(u, new ColumnSortEntry(type,column));
				state = true;
			}
		}
		if( state )
		{
			// Repaints only when something changed.
			getPageModel().getTable().repaint();
		}
		return state;
	}
	
	public boolean hasSelectedRow()
	{
		int selectedIndex = PageModel.toRowIndex(getPageModel().getRows(), getPageModel().getTable().getSelectedRow());
		
		return selectedIndex >= 0;
	}
	
	public SortType getSortTypeFor(RowData row, IColumn column){
		synchronized (sortsByRow) {
			if( sortsByRow.containsKey(row))
			{
				ColumnSortEntry columnSortEntry = sortsByRow.get(row);
				Column rowSortColumn = columnSortEntry == null ? null : ColumnSortEntry.columnOf(columnSortEntry);
				// The column argument must be a Column. The result is null when the stored column
				// compares unequal.
				if( rowSortColumn != null && rowSortColumn.compareTo((Column) column) == 0)
					return ColumnSortEntry.sortTypeOf(columnSortEntry);
			}			
		}
		return null;
	}



}
