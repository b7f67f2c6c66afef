package trader.qx;

import jclient.SortModel;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * Keeps the sort of a quote matrix: the column of the layout that its columns are sorted by, and
 * the direction, stored with each column's content.
 */
public class MatrixSorter extends SortModel {

	private final MatrixTableModel model;
	private Layout layout;

	MatrixSorter(final MatrixTableModel model) {
		this.model = model;
	}

	/** The layout whose columns the sort keys name. */
	public void applyLayout(final Layout layout) {
		this.layout = layout;
	}

	/**
	 * Sorts every column by the layout column that the key names, by its key or its id; a key
	 * that names no column leaves the sort as it was.
	 */
	public void sort(final String key, final boolean ascending) {
		final int id = columnIdOf(key);
		if (id >= 0) {
			for (final MetaColumnContent column : model.getColumnContents()) {
				column.setSortedColId(id);
				column.setSortAscending(ascending);
			}
		}
		refresh();
	}

	/** Redraws the rows in the kept sort. */
	public void refresh() {
		model.fireTableDataChanged();
	}

	private int columnIdOf(final String key) {
		if (layout == null || key == null) {
			return -1;
		}
		for (final Column column : layout.getColumns()) {
			if (key.equals(String.valueOf(column.getKey())) || key.equals(String.valueOf(column.getId()))) {
				return column.getId();
			}
		}
		return -1;
	}
}
