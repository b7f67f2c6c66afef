package jcolumn;

import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import jtable.basic.ClientTableModel;

import veldaren.JTSDateCellEditor;

/**
 * A column of dates with times that the user edits with a date-time editor.
 */
class DateTimeColumn extends Column {
	JTSDateCellEditor dateEditor;

	DateTimeColumn(int id) {
		super(id);
		SwingUtilities.invokeLater(new DateTimeEditorInitializer(this));
	}

	@Override
	public TableCellEditor getCellEditor(ClientTableModel model, Object row) {
		return dateEditor;
	}
}
