package com.ib.nia.omed.view;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits the cells of a table in a formatted field. The cell stays known while the field is open,
 * so the commit that comes when the field loses the focus still lands on it; a text that does not
 * parse, or Escape, drops the edit.
 */
class FormattedFieldCellEditor extends AbstractCellEditor implements TableCellEditor {

	final JTable table;
	private final JFormattedTextField field;
	private int row = -1;
	private int column = -1;

	FormattedFieldCellEditor(final JTable table, final JFormattedTextField field) {
		this.table = table;
		this.field = field;
		field.addFocusListener(new CommitOnFocusLostListener(this));
		field.addKeyListener(new EscapeCancelListener(this));
	}

	@Override
	public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
			final int row, final int column) {
		this.row = row;
		this.column = column;
		field.setValue(value);
		return field;
	}

	@Override
	public Object getCellEditorValue() {
		return field.getValue();
	}

	static JFormattedTextField getField(final FormattedFieldCellEditor owner) {
		return owner.field;
	}

	static int getRow(final FormattedFieldCellEditor owner) {
		return owner.row;
	}

	static int getColumn(final FormattedFieldCellEditor owner) {
		return owner.column;
	}

	/** The committed value goes into the cell. */
	static void commitSucceeded(final FormattedFieldCellEditor owner) {
		owner.stopCellEditing();
	}

	/** The cell keeps its value. */
	static void commitFailed(final FormattedFieldCellEditor owner) {
		owner.cancelCellEditing();
	}
}
