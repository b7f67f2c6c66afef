package jcolumn;

import jtable.basic.ClientTableModel;

/**
 * The underlying of a row, which the user may type into the cell once the column has been
 * switched to editing.
 */
class EditableUnderlyingColumn extends Column {
	private boolean m_editing;

	EditableUnderlyingColumn(int id) {
		super(id);
	}

	static void setEditing(EditableUnderlyingColumn column, boolean editing) {
		column.m_editing = editing;
	}

	@Override
	public boolean isEditable(ClientTableModel model, Object row) {
		return m_editing;
	}
}
