package jtable.basic;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;

/**
 * Table model whose rows are kept in a {@link RowList} and whose columns are {@link IColumn}s
 * that give the cell values, renderers and editors.
 */
public abstract class ClientTableModel<R> extends AbstractTableModel implements TableRowModel {
	private static final long serialVersionUID = 1L;
	private static final TableCellRenderer PLAIN_RENDERER = new DefaultTableCellRenderer();

	/** Guard read by the table helpers; it stays false. */
	public static boolean branchFlag;

	private RowList<R> m_rows;
	private InlineController m_inlineController;
	private int m_firstVisibleRow = -1;
	private int m_lastVisibleRow = -1;
	private boolean m_showsPercent;

	protected ClientTableModel() {
		this(null);
	}

	protected ClientTableModel(RowList<R> rows) {
		m_rows = rows != null ? rows : new RowList<R>();
	}

	/** The column shown at the given view column for the given row. */
	public abstract IColumn getColumn(int column, int row);

	/** The columns of the first row, each at its model index. */
	@Override
	public List<? extends IColumn> getColumns() {
		List<IColumn> columns = new ArrayList<IColumn>();
		for (int c = 0; c < getColumnCount(); c++) {
			columns.add(getColumn(c, 0));
		}
		return columns;
	}

	/** The renderer of the cell's column, or a plain text renderer when the column has none. */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		IColumn col = getColumn(column, row);
		TableCellRenderer renderer = col instanceof Column ? ((Column) col).getCellRenderer(this) : null;
		return renderer != null ? renderer : PLAIN_RENDERER;
	}

	public RowList<R> getRowList() {
		return m_rows;
	}

	/** The client rows that the filter accepts, in table order, in an array of the given type. */
	public <A> A[] filter(trader.common.data.table.RowFilter filter, A[] into) {
		List<Object> accepted = new ArrayList<Object>();
		for (R row : m_rows) {
			if (row instanceof jclient.ClientContext && filter.accept((jclient.ClientContext) row)) {
				accepted.add(row);
			}
		}
		return accepted.toArray(into);
	}

	public RowList<R> getRows() {
		return m_rows;
	}

	public RowList<R> rowSource() {
		return m_rows;
	}

	/** Replaces all rows. */
	public void setRows(RowList<R> rows) {
		m_rows = rows != null ? rows : new RowList<R>();
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return m_rows.size();
	}

	/** The row object behind a cell, or null outside the rows. */
	public Object getCellRow(int row, int column) {
		return row >= 0 && row < m_rows.size() ? m_rows.get(row) : null;
	}

	public Object getRowObject(int row, int column) {
		return getCellRow(row, column);
	}

	@Override
	public Object getValueAt(int row, int column) {
		IColumn col = getColumn(column, row);
		Object rowObject = getCellRow(row, column);
		return col == null ? rowObject : col.valueOf(rowObject);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		IColumn col = getColumn(column, row);
		return col instanceof Column && ((Column) col).isCellEditable(this, getCellRow(row, column));
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		IColumn col = getColumn(column, row);
		if (col instanceof Column) {
			((Column) col).setValue(this, getCellRow(row, column), value);
			fireTableCellUpdated(row, column);
		}
	}

	/** Inserts a row at the index (appends for an index outside the rows) and returns its index. */
	@SuppressWarnings("unchecked")
	public int addRow(Object row, int index) {
		int at = index < 0 || index > m_rows.size() ? m_rows.size() : index;
		m_rows.add(at, (R) row);
		fireTableRowsInserted(at, at);
		return at;
	}

	public int addRow(Object row) {
		return addRow(row, m_rows.size());
	}

	/** Removes the row at the index and returns it. */
	public Object removeRow(int index) {
		R row = m_rows.remove(index);
		fireTableRowsDeleted(index, index);
		return row;
	}

	public void clearRows() {
		m_rows.clear();
		fireTableDataChanged();
	}

	@Override
	public boolean showsPercent() {
		return m_showsPercent;
	}

	public void setShowsPercent(boolean showsPercent) {
		m_showsPercent = showsPercent;
		fireTableDataChanged();
	}

	/** Whether rows of this model can be expanded to show details. */
	public boolean supportsExpansion() {
		return m_inlineController != null;
	}

	/** Whether the rows form a tree. */
	public boolean supportsTreeMode() {
		return false;
	}

	public InlineController getInlineController() {
		return m_inlineController;
	}

	public void setInlineController(InlineController controller) {
		m_inlineController = controller;
	}

	/** Records the range of rows the table shows. */
	public void updateVisibleRange(int firstRow, int lastRow, int rowCount) {
		m_firstVisibleRow = Math.max(-1, Math.min(firstRow, rowCount - 1));
		m_lastVisibleRow = Math.max(-1, Math.min(lastRow, rowCount - 1));
	}

	public boolean isRowVisible(int row) {
		return row >= m_firstVisibleRow && row <= m_lastVisibleRow && m_firstVisibleRow >= 0;
	}

	/** Applies the column's own colours to a cell component. */
	public void styleComponent(Component component, int row, int column, boolean selected) {
		IColumn col = getColumn(column, row);
		if (col instanceof Column && !selected) {
			Column c = (Column) col;
			if (c.getCustomForeground() != null) {
				component.setForeground(c.getCustomForeground());
			}
			if (c.getCustomBackground() != null) {
				component.setBackground(c.getCustomBackground());
			}
		}
	}

	/** Prepares the renderer component of a cell: the column sets text and colours. */
	public void prepareRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focus) {
		styleComponent(component, row, column, selected);
		IColumn col = getColumn(column, row);
		if (col instanceof Column) {
			((Column) col).prepareRenderer(this, getCellRow(row, column), component, selected, focus);
		}
		adjustColors(table, component);
	}

	/** Lets the column prepare the editor component of a cell. */
	public void configureEditor(Component editor, int row, int column, boolean selected) {
		IColumn col = getColumn(column, row);
		if (col instanceof Column) {
			((Column) col).configureEditor(this, getCellRow(row, column), editor, selected);
		}
	}

	/** Greys cells out while the table is disabled. */
	public void adjustColors(JTable table, Component component) {
		component.setEnabled(table == null || table.isEnabled());
	}

	/** Drops the rows and all listeners. */
	public void destroy() {
		m_rows.clear();
		for (javax.swing.event.TableModelListener l : getTableModelListeners()) {
			removeTableModelListener(l);
		}
	}
}
