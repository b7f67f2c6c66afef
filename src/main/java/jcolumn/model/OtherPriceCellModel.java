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

	/** Rows that the column does not apply to show no text; the others keep the column's text. */
	public void renderCell(TableComponent table, ClientContext row, Component component, boolean selected, boolean focused) {
		if (component instanceof JLabel && !isShown(row)) {
			((JLabel) component).setText("");
		}
	}

	/** The edited text becomes the other price of the row's order. */
	public void setValue(TableComponent table, ClientContext row, Object value) {
		if (isCellEditable(row) && row.getQuote() != null) {
			row.getQuote().setOtherPrice(value == null ? null : value.toString().trim());
		}
	}

	public void decorateCell(TableComponent table, ClientContext row, Component component, boolean selected) {
		component.setEnabled(isCellEditable(row));
	}
}
