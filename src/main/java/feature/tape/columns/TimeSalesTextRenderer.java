package feature.tape.columns;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import cybezo.settings.TapeColumnId;
import cybezo.settings.TimeSalesConfig;

import jtable.basic.BaseCellRenderer;
import jtable.basic.ClientTableModel;

@SuppressWarnings("serial")
public class TimeSalesTextRenderer extends BaseCellRenderer {

	/**
	 * Creates a CellRenderer and sets the "noDistinctFg" client property when a column mode is configured
	 */
	public TimeSalesTextRenderer() {
		super();

		// Checked once at construction. A column mode set later does not affect existing
		// renderers.
		if( TimeSalesConfig.getColumnMode() != null)
			putClientProperty( "noDistinctFg", true);
	}

	/**
	 * Gets the cell renderer component for time sales
	 * 
	 * @param table
	 *            the table object
	 * @param value
	 *            the item value
	 * @param isSelected
	 *            the selection value
	 * @param hasFocus
	 *            the focus value
	 * @param row
	 *            the row index
	 * @param column
	 *            the column index
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return super.getTableCellRendererComponent(table, getDisplayText(table, value), isSelected, hasFocus, row, column);
	}

	protected String getDisplayText(JTable table, Object value) {
		// value must be non-null, because toString is called directly.
		String text = value.toString();

		/*
		 * Whenever the ImpliedRangeSize column directly follows the BoundedRangeSize column, the text is blanked.
		 * In any other case - no change.
		 */
		if (table.getModel() instanceof ClientTableModel) {
			TableColumnModel tcm = table.getColumnModel();
			// -1 means the column is not in the view. The indices are view positions, so
			// reordering columns changes the result.
			int boundedRangeSizeViewColumnIndex = -1;
			int impliedRangeSizeViewColumnIndex = -1;
			for (int i = 0; i < tcm.getColumnCount(); i++) {
				TableColumn tableColumn = tcm.getColumn(i);
				if (tableColumn.getIdentifier() instanceof Integer) {
					int columnId = (Integer) tableColumn.getIdentifier();
					if (columnId == TapeColumnId.BOUNDED_RANGE_SIZE.id())
						boundedRangeSizeViewColumnIndex = i;
					else if (columnId == TapeColumnId.IMPLIED_RANGE_SIZE.id())
						impliedRangeSizeViewColumnIndex = i;
				}
			}
			// Example: bounded at 3 and implied at 4 blanks the text, while implied at 2 or 5
			// keeps it. The >= 0 check stops a missing bounded column (-1) from matching an
			// implied column at 0.
			if (boundedRangeSizeViewColumnIndex >= 0
					&& impliedRangeSizeViewColumnIndex == boundedRangeSizeViewColumnIndex + 1) {
				text = "";
			}
		}
		return text;
	}


	@Override
	protected int columnAlignment(JTable table, int column) {
		return defaultColumnAlignment(table, column);
	}

}
