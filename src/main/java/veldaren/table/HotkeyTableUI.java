/*
 * Table UI that adds hotkey-aware mouse handling by installing HotkeyMouseInputHandler, which
 * calls createHotkeyEvent to turn a click into a column id and a hotkey type.
 */
package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

import jclient.ClientContext;

import jcolumn.Column;

import pelbetec.HotkeyMouseEvent;

import jtable.layout.LayoutTable;

import trader.common.data.table.Bid;

public class HotkeyTableUI extends CustomTableUI {

	@Override
	protected MouseInputListener createMouseInputListener() {
		return new HotkeyMouseInputHandler(this);
	}

	/**
	 * Returns null when the clicked cell has no row context or no column, so the handler lets the
	 * click through. Bid rows use type 3 instead of their own hotkey type.
	 */
	HotkeyMouseEvent createHotkeyEvent(final MouseEvent event, final LayoutTable source) {
		final int row = source.rowAtPoint(event.getPoint());
		final int colIndex = source.convertColumnIndexToModel(table.columnAtPoint(event.getPoint()));
		
		final ClientContext context = source.layoutModel().getRowContext(row);
		final Column column = source.layoutModel().getColumn(colIndex, row);
		if (column != null && context != null){
			
			int colType;
			if (context instanceof Bid) {
				colType = 3;
			} else {
				colType = context.getHotkeyType();
			}

			return new HotkeyMouseEvent(event, column.getId(), colType);
		}
		return null;
	}
}
