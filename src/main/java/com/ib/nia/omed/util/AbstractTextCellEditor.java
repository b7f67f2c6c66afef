/*
 * Base class for a text-field table cell editor that converts between typed text and a value of
 * type V through subclass hooks. The table calls getTableCellEditorComponent, which commits any
 * pending edit, records the cell and shows the formatted value. Gaining focus arms editing.
 * commitEdit, run on focus loss, parses the text and either applies the value or restores the old
 * text and reports the rejected text through commitText.
 */
package com.ib.nia.omed.util;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public abstract class AbstractTextCellEditor<V> extends AbstractCellEditor
		implements FocusListener, TableCellEditor {

	protected final JTextField editor = new JTextField();
	private int row = -1;
	private int column = -1;
	/**
	 * Set by focusGained and cleared by commitEdit and cancelCellEditing; commitEdit does nothing
	 * while it is false.
	 */
	private boolean editing;

	/**
	 * The value shown when editing began; commitEdit formats it back into the field when the typed
	 * text is rejected.
	 */
	protected V value;

	// DO WE APPLY THE CHANGES IMMEDIATELY ?
	protected boolean immediate;

	public AbstractTextCellEditor(boolean immediate) {
		addListeners(immediate);
		this.immediate = immediate;
	}

	public V getValue() {
		return parseValue(editor.getText());
	}

	@Override
	public void cancelCellEditing() {
		editing = false;
		super.cancelCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		return editor.getText();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col) {
		// Commits to the previous row and column before they are overwritten below.
		commitEdit();
		this.row = row;
		column = col;
		return prepareEditor((V) value);
	}

	public JComponent prepareEditor(V value) {
		this.value = value;
		editor.setText(formatValue(value));
		return editor;
	}

	protected void addListeners(boolean immediate) {
		editor.addFocusListener(immediate ? this : new EditorFocusListener(this));
		editor.addActionListener(new EditorActionListener(this));
		editor.addKeyListener(new EditorKeyListener(this));
	}

	@Override
	public void focusGained(FocusEvent e) {
		editing = true;
		selectAll();
	}

	@Override
	public void focusLost(FocusEvent e) {
		commitEdit();
	}

	protected void commitEdit() {
		if (editing) {
			final String source = editor.getText();
			final V value = parseValue(source);
			if (value != null) {
				if (isValid(value)) {
					applyValue(value, row, column);
				} else {
					// rejected input: restore the previous value
					editor.setText(formatValue(this.value));
					commitText(source, value, row, column);
				}
			} else {
				editor.setText(formatValue(this.value));
				commitText(source, value, row, column);
			}
			// Cleared before stopCellEditing, so a focus loss caused by the table removing the
			// editor finds nothing left to commit.
			editing = false;
			stopCellEditing();
		}
	}

	protected abstract String formatValue(V value);

	protected abstract V parseValue(String value);

	protected boolean isValid(V value) {
		return value != null;
	}

	protected abstract void applyValue(V value, int row, int col);

	protected abstract void commitText(String text, V value, int row, int col);

	protected void selectAll() {
		final String text = editor.getText();
		if (text != null && text.length() > 0) {
			editor.setSelectionStart(0);
			editor.setSelectionEnd(text.length());
		}
	}

}
