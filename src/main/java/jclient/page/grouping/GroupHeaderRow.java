/*
 * Row of type 16 that is a filler and cannot be selected; it carries only the sort key it is built
 * with, stored as its group key.
 */
package jclient.page.grouping;

import jclient.PageModel;
import jclient.AbstractRowData;

import jtable.row.SortKey;

public class GroupHeaderRow extends AbstractRowData {

	@Override
	public int getRowType(){ return 16; }

	@Override
	public boolean isSelectable(){ return false; }

	@Override
	public boolean isFiller(){ return true; }

	private GroupHeaderRow(PageModel pageModel, SortKey rowKey){
		super( pageModel );
		setGroupKey( rowKey );
	}

	// Lets other classes of the package reach the private constructor.
	GroupHeaderRow(PageModel pageModel, SortKey rowKey, AccessMarker marker){
		this( pageModel, rowKey );
	}

}
