/*
 * Re-runs a sort for a data request unless the owner is cancelled. In continuous mode with a
 * sortable sort column, it sorts by that column in the current direction; otherwise it logs the
 * changed parameters.
 */
package jcolumn.sort;

import jcolumn.Column;

import jutils.ErrorLog;

class DataRequestTask implements Runnable
{
	final SortRequest request;
	final SortController owner;

	DataRequestTask(SortController owner, SortRequest request) { this.owner = owner; this.request = request; }

	@Override
	public void run()
	{
		if( ! owner.isCancelled())
		{
			Column sortColumn = owner.getColumn(SortController.sortColumnIndex(owner));
			if( owner.isContinuous() && sortColumn instanceof SortableDataColumn )
			{
				owner.sort((SortableDataColumn) sortColumn, owner.isAscending(), null, request);
				return;
			}
			ErrorLog.warning( "Sorting parameters changed while requesting data:" + SortController.sortColumnIndex(owner)
					+ " ascending:" + owner.isAscending() + " continuous:" + owner.isContinuous() );
		}
	}

}
