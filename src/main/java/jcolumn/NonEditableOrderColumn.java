package jcolumn;

import jclient.ClientContext;
import jtable.basic.ClientTableModel;

/**
 * An order column whose cells cannot be edited.
 */
public abstract class NonEditableOrderColumn extends OrderColumn {

	public NonEditableOrderColumn(int id, Object kind) {
		super(id, kind);
	}

	@Override
	public final boolean isCellEditable(ClientTableModel model, Object row) {
		return false;
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelector() {
		return null;
	}

	/** The extra order parameter the row's value stands for; none by default. */
	public Object getParameterType(ClientContext row) {
		return null;
	}
}
