package jcolumn.sort;

import java.util.Comparator;

import jclient.PageModel;
import jclient.RowArrayList;
import jclient.MarketDataContract;
import jclient.record.SortSnapshot;
import jclient.RowData;

import jcolumn.Column;

import jfix.InstrumentDetails;

import jtable.basic.RowList;
import jtable.row.PlainRow;
import jtable.row.TreeRows;

/**
 * Sorts tree rows by handing the sort to the tree row collection.
 *
 */
public class TreeSortColumn extends TreeColumnBase
{
	
	/**
	 * Instantiates a new sort column.
	 *
	 * @param pageModel the page model
	 */
	public TreeSortColumn(PageModel pageModel)
	{ super(pageModel); }


	/**
	 * This column records no order, so buildSortedRows has nothing to return and gives null.
	 */
	@Override
	public void collectIndices(RowList<RowData> rows)
	{	}

	@Override
	public RowList buildSortedRows(RowList rows)
	{  return null; }

	@Override
	public RowList sortByColumn(RowList rows, Column column, Comparator comparator, SortSnapshot sortSnapshot)
	{
		// rows must be a TreeRows instance, otherwise the cast throws. The sort itself is handed
		// to the tree rows.
		return ((TreeRows) rows).sort(this, comparator);
	}
	
	/**
	 * Copies the rows and sorts the copy with the given comparator. Returns null when any row is a plain row.
	 **/
	public RowArrayList sortRows(RowList<RowData> tree, Comparator comparator) {
		// Not a tree model: nothing to sort here
		if( ! isAllTreeRows(tree) ) return null;
		
		// Sorts a copy, so the given list keeps its order.
		RowArrayList rows = new RowArrayList();
		for( RowData row : tree )
		{
			rows.add( row );
		}
		
		// Sort them
		sortInPlace( rows, new TreeRowComparator(this, comparator));
		
		return rows;
	}
	
	/**
	 * Rows without a contract never count as leaf rows. Only LEAF details count.
	 */
	private static boolean hasLeafType(RowData row) {
		MarketDataContract inst = row.getContract();
		if ( inst != null )
		{
			inst = row.getContract();
			return inst.getDetails() == InstrumentDetails.LEAF;
		}
		
		return false;
	}
		
	

	/**
	 * An empty list counts as all tree rows.
	 */
	private static boolean isAllTreeRows(RowList<RowData> curRows) {
		// False as soon as any row is a plain row
		for( RowData row : curRows )
		{
			if( row instanceof PlainRow )
				return false;
		}
	
		return true;
	}

	static boolean isLeafRow(RowData row) { return hasLeafType(row); }
}
