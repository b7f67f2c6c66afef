package jtable.basic;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jcolumn.Column;

/**
 * Table of a {@link ClientTableModel}: the model's columns render, edit and explain the cells.
 */
public class BasicTablePanel<R> extends RollCapable {
	private static final long serialVersionUID = 1L;

	private boolean m_headerColumnConfig = true;

	/** Whether the header lets the user configure the columns. */
	public boolean supportHeaderColumnConfig() {
		return m_headerColumnConfig;
	}

	public void supportHeaderColumnConfig(boolean support) {
		m_headerColumnConfig = support;
	}

	public BasicTablePanel(ClientTableModel<R> model) {
		super(model);
		addMouseListener(m_cellMouseDispatcher);
	}

	public BasicTablePanel(ClientTableModel<R> model, TableColumnModel columnModel) {
		super(model, columnModel);
		addMouseListener(m_cellMouseDispatcher);
	}

	/** Hands the mouse events on the cells to the columns that handle them. */
	private final MouseAdapter m_cellMouseDispatcher = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
			dispatchCellMouseEvent(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			dispatchCellMouseEvent(e);
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			dispatchCellMouseEvent(e);
		}
	};

	private void dispatchCellMouseEvent(MouseEvent e) {
		ClientTableModel<R> model = getClientModel();
		int row = rowAtPoint(e.getPoint());
		int column = columnAtPoint(e.getPoint());
		if (model == null || row < 0 || column < 0) {
			return;
		}
		int modelColumn = convertColumnIndexToModel(column);
		int modelRow = convertRowIndexToModel(row);
		IColumn col = model.getColumn(modelColumn, modelRow);
		Object cellRow = model.getCellRow(modelRow, modelColumn);
		if (col instanceof CellMouseListener) {
			CellMouseListener listener = (CellMouseListener) col;
			listener.onTableMouseEvent(this, e);
			if (e.getID() == MouseEvent.MOUSE_CLICKED) {
				listener.onCellClicked(this, model, cellRow, e);
			} else {
				listener.onCellMouseEvent(model, cellRow, e);
			}
		}
		if (col instanceof ClickableColumn && e.getID() != MouseEvent.MOUSE_CLICKED) {
			ClickableColumn clickable = (ClickableColumn) col;
			if (clickable.isTarget(cellRow) && clickable.matches(cellRow, e)) {
				clickable.handleMouseEvent(this, e.getID() == MouseEvent.MOUSE_RELEASED, cellRow, e);
			}
		}
		if (col instanceof CellMouseHandler && e.getID() == MouseEvent.MOUSE_CLICKED) {
			CellMouseHandler handler = (CellMouseHandler) col;
			if (handler.handleEvent(cellRow) && handler.handleMouseEvent(cellRow, e)) {
				handler.handleMouse(this, false, cellRow, e);
			}
		}
	}

	public ClientTableModel<R> getClientModel() {
		return getModel() instanceof ClientTableModel ? (ClientTableModel<R>) getModel() : null;
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		ClientTableModel<R> model = getClientModel();
		if (model != null) {
			boolean selected = isCellSelected(row, column);
			boolean focus = selected && getSelectionModel().getLeadSelectionIndex() == row;
			model.prepareRenderer(this, component, convertRowIndexToModel(row), convertColumnIndexToModel(column), selected, focus);
		}
		return component;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		ClientTableModel<R> model = getClientModel();
		if (model != null) {
			int modelColumn = convertColumnIndexToModel(column);
			int modelRow = convertRowIndexToModel(row);
			IColumn col = model.getColumn(modelColumn, modelRow);
			if (col instanceof Column) {
				TableCellEditor editor = ((Column) col).getCellEditor(model, model.getCellRow(modelRow, modelColumn));
				if (editor != null) {
					return editor;
				}
			}
		}
		return super.getCellEditor(row, column);
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		int row = rowAtPoint(event.getPoint());
		int column = columnAtPoint(event.getPoint());
		ClientTableModel<R> model = getClientModel();
		if (model != null && row >= 0 && column >= 0) {
			int modelColumn = convertColumnIndexToModel(column);
			int modelRow = convertRowIndexToModel(row);
			IColumn col = model.getColumn(modelColumn, modelRow);
			if (col instanceof Column) {
				return ((Column) col).getToolTipText(model, model.getCellRow(modelRow, modelColumn), event);
			}
		}
		return super.getToolTipText(event);
	}

	/** Shows the given columns, in their order. */
	public void setColumns(ColumnModelBuilder columns) {
		TableColumnModel columnModel = new DefaultTableColumnModel();
		for (int i = 0; i < columns.size(); i++) {
			IColumn col = columns.get(i);
			TableColumn tColumn = new TableColumn(columns.modelIndexOf(i));
			tColumn.setHeaderValue(col.getHeaderText());
			if (col instanceof Column) {
				tColumn.setPreferredWidth(((Column) col).getWidth());
			}
			columnModel.addColumn(tColumn);
		}
		setColumnModel(columnModel);
	}

	public boolean isRowSelected(Object row) {
		int index = indexOfRow(row);
		return index >= 0 && isRowSelected(index);
	}

	/** Selects or deselects the row; with extend, other selected rows stay selected. */
	public void setRowSelected(Object row, boolean selected, boolean extend) {
		int index = indexOfRow(row);
		if (index < 0) {
			return;
		}
		if (selected) {
			if (extend) {
				addRowSelectionInterval(index, index);
			} else {
				setRowSelectionInterval(index, index);
			}
		} else {
			removeRowSelectionInterval(index, index);
		}
	}

	/** The bounds of the row of the model index across the table; empty when there is none. */
	public Rectangle rowRect(int modelRow) {
		if (modelRow < 0 || modelRow >= getModel().getRowCount()) {
			return new Rectangle();
		}
		Rectangle r = getCellRect(convertRowIndexToView(modelRow), 0, true);
		r.x = 0;
		r.width = getWidth();
		return r;
	}

	private int indexOfRow(Object row) {
		ClientTableModel<R> model = getClientModel();
		if (model == null) {
			return -1;
		}
		int modelIndex = model.getRows().indexOf(row);
		return modelIndex < 0 ? -1 : convertRowIndexToView(modelIndex);
	}

	/** Detaches the table from its model. */
	public void destroy() {
		if (isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		ClientTableModel<R> model = getClientModel();
		if (model != null) {
			model.removeTableModelListener(this);
		}
	}
}
