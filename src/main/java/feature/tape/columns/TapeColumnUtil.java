package feature.tape.columns;

import jcolumn.Column;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * Helpers for the columns of the time and sales tape.
 */
final class TapeColumnUtil {

	private TapeColumnUtil() {
	}

	/** Keeps the tooltip that the column shows now, so that the model's column tooltip matches it. */
	static void updColTooltip(ClientTableModel model, IColumn column, String tooltip) {
		if (column instanceof Column) {
			((Column) column).setTooltip(tooltip);
		}
	}
}
