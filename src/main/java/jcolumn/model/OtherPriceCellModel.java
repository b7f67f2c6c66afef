package jcolumn.model;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;

import jclient.ClientContext;

import jcolumn.OrderColumn;

import jtable.basic.MiscCellEditor;
import jtable.basic.TableComponent;

/**
 * Cell model of the other-price column: rows the column applies to are edited with a text
 * field; the others are empty.
 */
public class OtherPriceCellModel extends OrderColumnModel {

	public OtherPriceCellModel(OrderColumn column) {
		super(column);
	}

	@Override
	protected CellMode modeFor(ClientContext row) {
		return getColumn().isApplicable(row) ? defaultMode : CellMode.HIDDEN;
	}

	public TableCellEditor getCellEditor(TableComponent table, ClientContext row) {
		return isCellEditable(row) ? MiscCellEditor.DEFAULT : null;
	}

	public boolean isCellEditable(TableComponent table, ClientContext row) {
		return isCellEditable(row);
	}

	public void renderCell(TableComponent table, ClientContext row, Component component, boolean selected, boolean focused) {
		if (component instanceof JLabel) {
			Object value = isShown(row) ? getColumn().getValue(row) : null;
			((JLabel) component).setText(value == null ? "" : value.toString());
		}
	}

	public void decorateCell(TableComponent table, ClientContext row, Component component, boolean selected) {
		component.setEnabled(isCellEditable(row));
	}
}
