package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.PageModel;
import jclient.RowArrayList;
import jclient.RowData;
import jclient.record.SortSnapshot;

import jcolumn.Column;

import jtable.basic.RowList;

/**
 * Sorts the rows of a page section by section. A section starts at a header row that
 * findSelectableRow finds and runs up to the next one; rows before the first header form a
 * section of their own. Child rows stay under their parent rows.
 */
public abstract class GroupColumnBase extends TreeColumnBase {

	protected GroupColumnBase(PageModel pageModel) {
		super(pageModel);
	}

	/** The rows in their new order, sorted by the column with the comparator. */
	protected abstract RowArrayList buildRows(RowList rows, Column column, Comparator comparator,
			SortSnapshot sortSnapshot);

	@Override
	public RowList sortByColumn(RowList rows, Column column, Comparator comparator, SortSnapshot snapshot) {
		return buildRows(rows, column, comparator, snapshot);
	}

	/** No order is recorded: the rows are only sorted by a column. */
	@Override
	public void collectIndices(RowList<RowData> rows) {
	}

	@Override
	public RowList buildSortedRows(RowList rows) {
		return null;
	}

	/** The row at the index when it can be selected; null otherwise. */
	protected RowData rowAt(RowList data, int index) {
		if (index < 0 || index >= data.size()) {
			return null;
		}
		RowData row = (RowData) data.get(index);
		return RowData.isSelectable(row) ? row : null;
	}

	/** The index of the header row that starts the next section at or after the row; none by default. */
	protected int findSelectableRow(RowList rows, int row) {
		return -1;
	}

	/** Hands each section of the rows, in order, to the sorter. */
	protected void forEachSection(RowList rows, SectionSorter sorter) {
		int size = rows.size();
		int from = 0;
		while (from < size) {
			int next = findSelectableRow(rows, from + 1);
			int to = next > from ? next : size;
			boolean header = findSelectableRow(rows, from) == from;
			sorter.sortSection(from, to, header);
			from = to;
		}
	}

	/**
	 * The rows from the index up to the end index, sorted with the comparator. A negative end, or one
	 * past the rows, means the end of the rows. Rows whose parent row lies in the same range are held
	 * back in groupRows, by row id, to be put back under their parent by buildResult.
	 */
	protected List<RowData> sortSection(RowList rows, Column column, Comparator comparator, int from, int to,
			Map<Long, RowData> groupRows, Map<RowData, ColumnSortEntry> groupRowSorts, SortSnapshot sortSnapshot) {
		int end = to < 0 || to > rows.size() ? rows.size() : to;
		List<RowData> range = new ArrayList<RowData>();
		for (int i = Math.max(from, 0); i < end; i++) {
			range.add((RowData) rows.get(i));
		}
		Set<RowData> inRange = new HashSet<RowData>(range);
		List<RowData> sorted = new ArrayList<RowData>(range.size());
		for (RowData row : range) {
			if (isChildRow(row) && inRange.contains(parentOf(row))) {
				groupRows.put(Long.valueOf(row.getRowId()), row);
			} else {
				sorted.add(row);
			}
		}
		if (comparator != null) {
			Collections.sort(sorted, comparator);
		}
		return sorted;
	}
}
