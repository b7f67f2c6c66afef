/*
 * Gives tick-dot code a counter for each column and the table to repaint.
 */
package qmor.tickdot;

import javax.swing.JTable;

import jcolumn.Column;

public interface TickDotHost {

	public TickDotCounter getTickDot(Column column);

	public JTable getTable();

}
