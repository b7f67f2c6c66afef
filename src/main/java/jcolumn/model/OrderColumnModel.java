package jcolumn.model;

import jclient.ClientContext;

import jcolumn.OrderColumn;

/**
 * Decides per row how the cells of an order column behave.
 */
public abstract class OrderColumnModel {
	/** The mode of rows the model has no special rule for. */
	protected CellMode defaultMode = CellMode.EDITABLE;
	private final OrderColumn column;

	protected OrderColumnModel(OrderColumn column) {
		this.column = column;
	}

	public OrderColumn getColumn() {
		return column;
	}

	/** The mode of the row's cell. */
	protected abstract CellMode modeFor(ClientContext row);

	public boolean isCellEditable(ClientContext row) {
		return modeFor(row) == CellMode.EDITABLE;
	}

	public boolean isShown(ClientContext row) {
		return modeFor(row) != CellMode.HIDDEN;
	}
}
