package jtable.active;

import javax.swing.JTable;

public interface VisibilityTrackingTableModel {
	/**
	 * A tracker installs listeners only if this is not DISABLED when it is constructed.
	 */
	public abstract IVisibilityTrackingTableModel.VisibilityTrackingMode getTrackingMode();
	
	/**
	 * Update visible rows.
	 *
	 * @param table     JTable
	 * @param firstRow  int
	 * @param lastRow   int
	 * @param visible   boolean
	 */
	public abstract void updateVisibleRows(JTable table, int firstRow, int lastRow, boolean visible); 
}
