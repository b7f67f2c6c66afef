package com.ib.nia.omed.view;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class FormattedCellEditor extends AbstractCellEditor implements
		TableCellEditor {

	final RuntimeFlags owner;
	
	private FormattedCellEditor(final RuntimeFlags owner) {
		this.owner = owner;
	}
	
	@Override
	public Component getTableCellEditorComponent(final JTable table,
			final Object value, boolean isSelected, final int row,
			final int col) {
		// One shared field serves every cell, and null shows as empty text. The raw value, row and
		// column are stored on the owner.
		RuntimeFlags.getField(owner).setText(value == null ? "" : value.toString());
		RuntimeFlags.setEditedValue(owner, value);
		RuntimeFlags.setRow(owner, row);
		RuntimeFlags.setColumn(owner, col);
		return RuntimeFlags.getField(owner);
	}

	@Override
	public Object getCellEditorValue() {
		// The field is cleared after reading so the next edited cell does not inherit this value.
		final Object value = RuntimeFlags.getField(owner).getValue();
		RuntimeFlags.getField(owner).setValue(null);
		return value;
	}

	// lets RuntimeFlags create the editor despite the private constructor
	FormattedCellEditor(final RuntimeFlags owner, final CellEditorAccess access) {
		this(owner);
	}

}
