package jtable.jtsrow;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.ClientTableModel;
import jtable.basic.RowList;

/**
 * Table model of client rows whose columns come from a {@link Layout}.
 */
public abstract class RowTableModel extends ClientTableModel<ClientContext> {
	private static final long serialVersionUID = 1L;

	protected RowTableModel(RowList<ClientContext> rows) {
		super(rows);
	}

	/** The layout that gives the columns; null while none is set. */
	public abstract Layout getLayout();

	public Layout getCurrentLayout() {
		return getLayout();
	}

	/** The columns of the layout, or null without a layout. */
	public Columns getLayoutColumns() {
		Layout layout = getCurrentLayout();
		return layout == null ? null : layout.getColumns();
	}

	public Columns getColumns() {
		return getLayoutColumns();
	}

	/** Whether the layout has a column with any of the ids. */
	public boolean containsColumn(int... ids) {
		Columns columns = getLayoutColumns();
		if (columns == null) {
			return false;
		}
		for (Column column : columns) {
			for (int id : ids) {
				if (column.getId() == id) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int getColumnCount() {
		Columns columns = getLayoutColumns();
		return columns == null ? 0 : columns.size();
	}

	@Override
	public String getColumnName(int column) {
		Columns columns = getLayoutColumns();
		return columns == null || column >= columns.size() ? "" : columns.get(column).getHeaderText();
	}
}
