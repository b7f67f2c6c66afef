package jcolumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableCellEditor;

import veldaren.SuggestionTextField;

/**
 * Ends the edit of an input column's cell when a suggestion is picked in its field, so that the
 * picked text is applied to the row at once.
 */
class DNInputCellEditor implements ActionListener {
	private final OrderColumn m_column;

	DNInputCellEditor(OrderColumn column, SuggestionTextField field) {
		m_column = column;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TableCellEditor editor = m_column.cellEditor;
		if (editor != null) {
			editor.stopCellEditing();
		}
	}
}
