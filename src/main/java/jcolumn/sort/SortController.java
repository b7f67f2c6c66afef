package jcolumn.sort;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.Timer;

import jcolumn.Column;


/**
 * Sorts the rows of a table by one of its columns. A continuous sort is requested after a delay and
 * repeated by the retry timer until it is cancelled; the popup window shown meanwhile is hidden
 * once the rows are sorted, and the request's callback runs once.
 */
public class SortController implements SortContext
{
	private final List<Column> columns;
	private int sortColumnIndex = -1;
	private boolean ascending = true;
	private boolean continuous;
	private boolean cancelled;
	private boolean pendingCallback;
	private Timer retryTimer;
	private Window popupWindow;

	public SortController( List<? extends Column> columns, Window popupWindow )
	{
		this.columns = new ArrayList<Column>( columns );
		this.popupWindow = popupWindow;
	}

	public Column getColumn( int index ) { return index >= 0 && index < columns.size() ? columns.get( index ) : null; }
	public boolean isAscending() { return ascending; }
	public boolean isContinuous() { return continuous; }
	public boolean isCancelled() { return cancelled; }

	/**
	 * Sorts the request's rows in place with the comparator, or the column's own when it is null,
	 * then hides the popup window and runs the request's callback.
	 */
	@SuppressWarnings("unchecked")
	public void sort( SortableDataColumn column, boolean ascending, Comparator comparator, SortRequest request )
	{
		Comparator order = comparator != null ? comparator : column.getComparator( this );
		if( order != null )
		{
			Collections.sort( request.getRows(), ascending ? order : Collections.reverseOrder( order ));
		}
		new HideWindowTask( this ).run();
		Runnable callback = request.getCallback() != null ? request.getCallback() : () -> { };
		new CallbackRunnable( this, callback ).run();
	}

	static boolean hasPendingCallback( SortController owner ) { return owner.pendingCallback; }
	static void setPendingCallback( SortController owner, boolean pending ) { owner.pendingCallback = pending; }
	static Timer retryTimer( SortController owner ) { return owner.retryTimer; }
	static int sortColumnIndex( SortController owner ) { return owner.sortColumnIndex; }
	static Window popupWindow( SortController owner ) { return owner.popupWindow; }
}
