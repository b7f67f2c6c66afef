package jtable.basic;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A scroll pane around a table that scrolls by whole rows.
 */
public class ScrollTable extends JScrollPane {
	private static final long serialVersionUID = 1L;

	/**
	 * @param unitIncrement pixels per scroll step
	 * @param blockRows rows per page step
	 */
	public ScrollTable(JTable table, int unitIncrement, int blockRows) {
		super(table);
		getVerticalScrollBar().setUnitIncrement(unitIncrement);
		getVerticalScrollBar().setBlockIncrement(blockRows * table.getRowHeight());
	}
}
