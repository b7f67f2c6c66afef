/*
 * Table cell editor that edits through the formatted field held by a FormattedCellField. When
 * editing starts it stores the cell's value, row and column on that owner, and when the table asks
 * for the result it reads the parsed value back from the field.
 */
package com.ib.nia.omed.view;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class FormattedCellEditor extends AbstractCellEditor implements
		TableCellEditor {

	final FormattedCellField owner;
	
	private FormattedCellEditor(final FormattedCellField owner) {
		this.owner = owner;
	}
	
	@Override
	public Component getTableCellEditorComponent(final JTable table,
			final Object value, boolean isSelected, final int row,
			final int col) {
		FormattedCellField.getField(owner).setText(value == null ? "" : value.toString());
		FormattedCellField.setEditedValue(owner, value);
		FormattedCellField.setRow(owner, row);
		FormattedCellField.setColumn(owner, col);
		return FormattedCellField.getField(owner);
	}

	@Override
	public Object getCellEditorValue() {
		final Object value = FormattedCellField.getField(owner).getValue();
		// Clears the field's value after reading it so the next edit does not start with the
		// previous one's value.
		FormattedCellField.getField(owner).setValue(null);
		return value;
	}

	// lets FormattedCellField create the editor despite the private constructor
	FormattedCellEditor(final FormattedCellField owner, final CellEditorAccess access) {
		this(owner);
	}

}
