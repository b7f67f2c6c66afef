package jcolumn;

import jclient.ClientContext;

/**
 * Column of the quantity of a trade row: the size of the position that the trade moved.
 */
public class QuantityColumn extends Column {
	/** A column of the id; it shows quantities, whatever the kind. */
	public QuantityColumn(int id, ColumnKind kind) {
		super(id);
	}

	/** The place of the column in its layout's columns; -1 outside a layout. */
	public int getIndex() {
		return getLayout() != null ? getLayout().getColumns().indexOf(this) : -1;
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		return row != null ? Double.valueOf(row.getPositionSize()) : null;
	}

	public Object getSortValue(ClientContext row) {
		return getDisplayValue(row);
	}
}
