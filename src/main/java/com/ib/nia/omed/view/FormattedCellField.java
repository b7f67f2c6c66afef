package com.ib.nia.omed.view;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The formatted field that edits the cells of a table. It keeps the cell being edited, its row,
 * column and value as they were; Enter submits: it commits the typed text and ends the edit, so the
 * table takes the new value. The field selects its text when it gets the focus.
 */
class FormattedCellField {

	private final JTable table;
	private final JFormattedTextField field;
	private Object editedValue;
	private int row = -1;
	private int column = -1;

	FormattedCellField(final JTable table, final JFormattedTextField field) {
		this.table = table;
		this.field = field;
		field.addKeyListener(new EnterSubmitListener(this));
		field.addFocusListener(new SelectAllOnFocusListener(this));
		table.setDefaultEditor(Object.class, new FormattedCellEditor(this, CellEditorAccess.INSTANCE));
	}

	JTable getTable() {
		return table;
	}

	static JFormattedTextField getField(final FormattedCellField owner) {
		return owner.field;
	}

	/** The value of the cell when its edit began. */
	static Object getEditedValue(final FormattedCellField owner) {
		return owner.editedValue;
	}

	static void setEditedValue(final FormattedCellField owner, final Object value) {
		owner.editedValue = value;
	}

	static int getRow(final FormattedCellField owner) {
		return owner.row;
	}

	static void setRow(final FormattedCellField owner, final int row) {
		owner.row = row;
	}

	static int getColumn(final FormattedCellField owner) {
		return owner.column;
	}

	static void setColumn(final FormattedCellField owner, final int column) {
		owner.column = column;
	}

	/**
	 * Commits the typed text and ends the table's edit; text that does not parse leaves the cell
	 * as it was.
	 */
	static void submit(final FormattedCellField owner) {
		final TableCellEditor editor = owner.table.getCellEditor();
		try {
			owner.field.commitEdit();
		} catch (ParseException e) {
			if (editor != null) {
				editor.cancelCellEditing();
			}
			return;
		}
		if (editor != null) {
			editor.stopCellEditing();
		}
	}
}
