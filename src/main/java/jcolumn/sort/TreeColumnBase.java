package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import jclient.ClientContext;
import jclient.PageModel;
import jclient.RowArrayList;
import jclient.RowData;
import jclient.popup.SortType;
import jclient.record.SortSnapshot;

import jcolumn.Column;

import jtable.basic.RowList;
import jtable.row.RowNode;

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
		if (comparator != null) {
			Collections.sort(sorted, comparator);
		}
		return new RowList<ClientContext>(sorted);
	}

	/**
	 * The rows with the held back rows put back under their parent rows. Under a parent that has a sort
	 * of its own in groupRowSorts, its rows follow that sort; otherwise they keep the order of their
	 * parent's children. groupRowSorts may be null.
	 */
	protected RowArrayList buildResult(RowArrayList rows, Map<?, RowData> groupRows,
			Map<RowData, ColumnSortEntry> groupRowSorts) {
		RowArrayList result = new RowArrayList(rows.size() + groupRows.size());
		List<RowData> pending = new ArrayList<RowData>(groupRows.values());
		for (RowData row : rows) {
			addWithChildren(result, row, pending, groupRowSorts);
		}
		// Held back rows whose parent is not among the rows are not dropped: they come last.
		result.addAll(pending);
		return result;
	}

	@SuppressWarnings("unchecked")
	private void addWithChildren(RowArrayList result, RowData row, List<RowData> pending,
			Map<RowData, ColumnSortEntry> groupRowSorts) {
		result.add(row);
		List<RowData> children = new ArrayList<RowData>();
		RowNode node = row.getNode();
		if (node != null) {
			for (ClientContext child : node.getRows()) {
				if (pending.contains(child)) {
					children.add(child);
				}
			}
		}
		pending.removeAll(children);
		ColumnSortEntry entry = groupRowSorts == null ? null : groupRowSorts.get(row);
		if (entry != null) {
			Column column = ColumnSortEntry.columnOf(entry);
			SortType type = ColumnSortEntry.sortTypeOf(entry);
			Comparator comparator = column.getComparator(null);
			if (comparator != null) {
				Collections.sort(children, type != null && !type.ascending() ? Collections.reverseOrder(comparator) : comparator);
			}
		}
		for (RowData child : children) {
			addWithChildren(result, child, pending, groupRowSorts);
		}
	}

	/** The row that the row is shown under, or null for a top-level row. */
	protected static RowData parentOf(RowData row) {
		RowNode node = row.getNode();
		RowNode parent = node == null ? null : node.getParent();
		return parent == null ? null : parent.getIdentity();
	}
}
