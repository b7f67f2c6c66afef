package jcolumn;

import javax.swing.SwingUtilities;

import veldaren.JTSDateCellEditor;

/**
 * A column of dates that the user edits with a date editor, such as an order's expiry date.
 */
class ExpireDateColumn extends Column {

	ExpireDateColumn(int id) {
		super(id);
		SwingUtilities.invokeLater(new DateEditorInitializer(this));
	}

	/** The cells are edited with the editor from now on. */
	void setDateEditor(JTSDateCellEditor editor) {
		setCellEditor(editor);
	}
}
