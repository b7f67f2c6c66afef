package qmor.tickdot;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * Handles the mouse on the tick dot of a cell: a click in the strip at the dot's edge of the cell
 * belongs to the dot.
 */
public class TickDotHandler {

	/** Width of the strip at the cell edge that holds the dot, in pixels. */
	public static final int DOT_WIDTH = 8;

	private final TickDotLocation location;

	public TickDotHandler(TickDotLocation location) {
		this.location = location;
	}

	public TickDotLocation getLocation() {
		return location;
	}

	/**
	 * True when the event lies on the dot of the cell under it.
	 */
	public boolean handleMouse(ClientTableModel table, MouseEvent event, Object value, IColumn column) {
		if (location == TickDotLocation.NONE || event == null) {
			return false;
		}
		Component source = event.getComponent();
		if (!(source instanceof JTable)) {
			return false;
		}
		JTable view = (JTable) source;
		Point p = event.getPoint();
		int row = view.rowAtPoint(p);
		int col = view.columnAtPoint(p);
		if (row < 0 || col < 0) {
			return false;
		}
		Rectangle cell = view.getCellRect(row, col, false);
		return location == TickDotLocation.LEFT || location == TickDotLocation.BUY
				? p.x < cell.x + DOT_WIDTH
				: p.x >= cell.x + cell.width - DOT_WIDTH;
	}
}
