package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jclient.ClientContext;
import jclient.PageModel;
import jclient.RowData;
import jclient.record.SortSnapshot;

import jcolumn.Column;

import jtable.basic.RowList;

/**
 * A way of sorting the rows of a page that keeps child rows under their parents.
 */
public abstract class TreeColumnBase implements SortSpec {
	private final PageModel pageModel;

	protected TreeColumnBase(PageModel pageModel) {
		this.pageModel = pageModel;
	}

	public PageModel getPageModel() {
		return pageModel;
	}

	/** Records the current order of the rows. */
	public abstract void collectIndices(RowList<RowData> rows);

	/** The rows in their recorded order. */
	public abstract RowList buildSortedRows(RowList rows);

	/** The rows sorted by the column with the comparator. */
	public abstract RowList sortByColumn(RowList rows, Column column, Comparator comparator, SortSnapshot snapshot);

	/** Whether the row is shown under a parent row. */
	protected boolean isChildRow(RowData row) {
		Object context = row;
		return context instanceof ClientContext && ((ClientContext) context).getNode() != null
				&& ((ClientContext) context).getNode().getParent() != null
				&& ((ClientContext) context).getNode().getParent().getIdentity() != null;
	}

	/** Sorts the rows within their own list. */
	protected static <T> void sortInPlace(RowList<T> rows, Comparator<? super T> comparator) {
		rows.sort(comparator);
	}

	@Override
	public RowList<ClientContext> sort(RowList<ClientContext> rows, Comparator comparator) {
		List<ClientContext> sorted = new ArrayList<ClientContext>(rows);
		Collections.sort(sorted, comparator);
		return new RowList<ClientContext>(sorted);
	}
}
