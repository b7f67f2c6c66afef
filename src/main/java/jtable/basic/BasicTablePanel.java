package jtable.basic;

import java.awt.Component;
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

	public BasicTablePanel(ClientTableModel<R> model) {
		super(model);
	}

	public BasicTablePanel(ClientTableModel<R> model, TableColumnModel columnModel) {
		super(model, columnModel);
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
			model.prepareRenderer(this, component, row, convertColumnIndexToModel(column), selected, focus);
		}
		return component;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		ClientTableModel<R> model = getClientModel();
		if (model != null) {
			int modelColumn = convertColumnIndexToModel(column);
			IColumn col = model.getColumn(modelColumn, row);
			if (col instanceof Column) {
				TableCellEditor editor = ((Column) col).getCellEditor(model, model.getCellRow(row, modelColumn));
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
			IColumn col = model.getColumn(modelColumn, row);
			if (col instanceof Column) {
				return ((Column) col).getToolTipText(model, model.getCellRow(row, modelColumn), event);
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
