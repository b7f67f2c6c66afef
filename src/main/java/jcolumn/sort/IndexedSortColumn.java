package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.PageModel;
import jclient.RowArrayList;
import jclient.Quote;
import jclient.record.SortSnapshot;
import jclient.RowData;

import jcolumn.Column;

import jtable.basic.RowList;

import jutils.ErrorLog;

import feature.crossorder.CrossOrderSorter;

/**
 * Sorts rows either by the row order recorded in collectIndices or by a column comparator.
 */
public class IndexedSortColumn extends TreeColumnBase
{
	
	/** Ids of the rows that are not child rows, in the order they were collected. */
	private int[] indices;
		
	/**
	 * Instantiates a new sort column.
	 *
	 * @param pageModel the page model
	 */
	public IndexedSortColumn(PageModel pageModel)
	{
		super(pageModel);
	}

	/*
	 * Collect ids of the rows that are not child rows, in their current order.
	 */
	@Override
	public void collectIndices(RowList<RowData> rows)
	{
		// Child rows are skipped, so a row's position in indices is its rank among top-level rows
		// only.
		int size = rows.size();
		List<Integer> indexList = new ArrayList<Integer>( size );
		for (int index = 0; index < size; index++ ) {
			RowData rowData = rows.get(index);
			
			if( ! isChildRow(rowData) ) {
				indexList.add( Integer.valueOf( rowData.getRowId() ));
			}
		}
		// An empty row list gives an empty array, not null, so buildSortedRows still runs
		// afterwards.
		this.indices = new int[indexList.size()];
		for( int index = 0; index < indices.length; index++ ) {
			this.indices[ index ] = indexList.get( index ).intValue();
		}
	}

	@Override
	public RowArrayList buildSortedRows(RowList rows)
	{
		// Returns null until collectIndices has run at least once.
		if( indices == null ) return null;
		
		// Collect the indices
		Map<Integer,Integer> indicesOf = new HashMap<Integer,Integer>();
		// Maps each row id to its recorded rank, e.g. indices {7,3} gives 7→0 and 3→1. A repeated
		// id keeps its last rank.
		for( int index = 0; index < indices.length; index++ ) {
			indicesOf.put( Integer.valueOf(indices[index]), index );
		}
		
		// Collect rows to sort
		RowArrayList rowsToSort = new RowArrayList();
		
		// Keys are gathered before the loop so a child row can match a parent that appears later
		// in the list.
		Set<String> allKeys = collectRowKeys(rows);
		Map<String,RowData> groupRows = new HashMap<String, RowData>();
		int size = rows.size();
		for(int i=0;i<size;++i)
		{
			RowData row = (RowData) rows.get(i);
			if( row != null )
			{
				// Only quote rows are expected here
				if( row.hasQuote() )
				{
					//If this is a child row, check if its parent is visible. 
					boolean isKeyInSet = isKeyInSet(row, allKeys);
					
					// Top-level rows and child rows whose parent key is absent are sorted. Matched
					// child rows go to groupRows by their own key, and a later row with the same
					// key replaces an earlier one.
					if( ! isKeyInSet )
					{
						rowsToSort.add( row );
						continue;
					}
					
					groupRows.put(row.getQuote().getKey(), row);
				}
				else
					ErrorLog.error( "Unexpected row type " + row.getRowType() + ":" + row );
			}
			
		}
		// Collections.sort is stable, so rows that the cross-order comparator treats as equal keep
		// the recorded order.
		Collections.sort( rowsToSort, new RowOrderComparator( this, indicesOf ));
		if(CrossOrderSorter.hasCrossOrders(rowsToSort))
		{
			Collections.sort( rowsToSort, CrossOrderSorter.comparator );
		}
		
		// Rows without a quote are only logged here and are left out of the result.
		return buildResult(rowsToSort, groupRows,null);
	}

	@Override
	public RowArrayList sortByColumn(RowList rows, Column column, Comparator comparator, SortSnapshot sortSnapshot) {
		// Stage unsorted rows
		RowArrayList unsortedRows = new RowArrayList();
		
		// Collect rows to sort
		
		RowArrayList rowsToSort = new RowArrayList();
		Set<String> allKeys = collectRowKeys(rows);
		Map<String,RowData> groupRows = new HashMap<String, RowData>();
		int size = rows.size();
		for(int i=0;i<size;++i)
		{
			RowData row = (RowData) rows.get(i);
			if( row != null )
			{
				if( row.hasQuote() )
				{
					//If this is a child row, check if its parent is visible. 
					boolean isKeyInSet = isKeyInSet(row, allKeys);
					// Same split as in buildSortedRows: only unmatched quote rows are sorted.
					if( ! isKeyInSet )
					{
						rowsToSort.add( row );
						continue;
					}
					groupRows.put(row.getQuote().getKey(), row);
				}
				else  // Maintain the relative order of other rows
					unsortedRows.add( row );
			}
		}
		
		// Sort the rowsToSort

		Collections.sort( rowsToSort, comparator );
		// The stable second sort keeps the column order among rows equal under the cross-order
		// comparator.
		if(CrossOrderSorter.hasCrossOrders(rowsToSort))
		{
			Collections.sort( rowsToSort, CrossOrderSorter.comparator );
		}


		// Rows without a quote come first, followed by the sorted rows

		unsortedRows.addAll( rowsToSort );


		return buildResult(unsortedRows,groupRows,null);
	}
	
	/**
	 * Null rows and rows without a quote are skipped. Duplicate keys collapse into one entry.
	 */
	private Set<String> collectRowKeys(RowList rows)
	{
		int size = rows.size();
		Set<String> allKeys = new HashSet<String>(size);
		for(int i=0;i<size;++i)
		{
			RowData row = (RowData) rows.get(i);
			if( row != null )
			{
				// Keys of all quote rows
				if( row.hasQuote() )
				{
					allKeys.add(row.getQuote().getKey());
				}
			}
			
		}
		return allKeys;
	}
	
	
	/**
	 * Returns whether the row is a child row whose quote's parent key, or its own instrument key when the quote has
	 * no parent, is in the given set.
	 * @param row - row to be matched
	 * @param allKeys - keys of all quote rows
	 * @return true if the row's key is in the set
	 */
	protected boolean isKeyInSet(RowData row, Set<String> allKeys)
	{
		if(isChildRow(row) )
		{
			// With a parent quote its key is matched, otherwise the instrument key
			Quote quote = row.getQuote().getParent();
			// Without a parent quote, the row's own instrument key is looked up instead.
			String instrumentKey = quote != null ? row.getQuote().getParent().getKey() : row.getQuote().getInstrumentKey();
			return allKeys.contains(instrumentKey);
		}
		else
			return false; // Rows that are not child rows never match
	}

}
