package trader.qx;

import javax.swing.SwingUtilities;

import jcolumn.Layout;

/**
 * Keeps the sort of a quote matrix and applies it when the columns change: the layout that sort
 * keys refer to, the key and direction, and the selected row.
 */
class QuoteMatrixController {

	private final MatrixTableModel model;
	private final Layout layout;
	private String sortKey;
	private boolean sortDescending;
	private int selection = -1;

	QuoteMatrixController(final MatrixTableModel model, final Layout layout) {
		this.model = model;
		this.layout = layout;
	}

	/** Sorts by the key from now on; descending when asked. */
	void setSort(final String key, final boolean descending) {
		this.sortKey = key;
		this.sortDescending = descending;
	}

	void setSelection(final int row) {
		this.selection = row;
	}

	/** Shows the columns, sorted as kept, after the current event. */
	void showColumns(final ArMetaColumnContent columns) {
		SwingUtilities.invokeLater(new ColumnSortTask(this, columns));
	}

	static MatrixTableModel modelOf(final QuoteMatrixController controller) {
		return controller.model;
	}

	static Layout layoutOf(final QuoteMatrixController controller) {
		return controller.layout;
	}

	static String sortKeyOf(final QuoteMatrixController controller) {
		return controller.sortKey;
	}

	/** True for a descending sort; ColumnSortTask sorts ascending when it is false. */
	static boolean sortOrderOf(final QuoteMatrixController controller) {
		return controller.sortDescending;
	}

	static int selectionOf(final QuoteMatrixController controller) {
		return controller.selection;
	}
}
