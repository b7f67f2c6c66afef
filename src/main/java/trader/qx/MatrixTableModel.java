package trader.qx;

import javax.swing.table.AbstractTableModel;

import jclient.ArTickerEntry;

/**
 * The table model of a quote matrix: one column per column content, and the rows that the
 * content asks for. A changed model is saved with its content.
 */
public class MatrixTableModel extends AbstractTableModel {

	private QuoteMatrixContent content;
	private ArMetaColumnContent columns = new ArMetaColumnContent();
	private int rowCount;
	private boolean modified;
	private final MatrixSorter sorter = new MatrixSorter(this);

	/** Shows the content: its rows and its columns. */
	public void setContent(final QuoteMatrixContent content) {
		this.content = content;
		this.rowCount = content.getRowCount();
		this.columns = content.getColumns();
		fireTableStructureChanged();
	}

	/** Shows the columns; the column settings of the session are applied by the layout. */
	public void setContent(final ArMetaColumnContent columns, final Object columnSettings) {
		this.columns = columns;
		fireTableStructureChanged();
	}

	public QuoteMatrixContent getContent() {
		return content;
	}

	public ArMetaColumnContent getColumns() {
		return columns;
	}

	public void setColumns(final ArMetaColumnContent columns) {
		this.columns = columns;
		fireTableStructureChanged();
	}

	public MatrixSorter getSorter() {
		return sorter;
	}

	/** True once the model has rows to show. */
	public boolean isPopulated() {
		return rowCount > 0 && !columns.isEmpty();
	}

	public void setModified(final boolean modified) {
		this.modified = modified;
	}

	public void setRowCount(final int rowCount) {
		if (this.rowCount != rowCount) {
			this.rowCount = rowCount;
			fireTableDataChanged();
		}
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public int getColumnCount() {
		return columns.size();
	}

	/** The entries of the column, or null beyond its last entry. */
	@Override
	public Object getValueAt(final int row, final int column) {
		final ArTickerEntry entries = columns.get(column).getEntries();
		return entries == null || row >= entries.size() ? null : entries.get(row);
	}
}
