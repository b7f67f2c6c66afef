package jtable.basic;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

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

	/** Shows the border of the look and feel around the table, or no border at all. */
	public void setBorderVisible(boolean visible) {
		setBorder(visible ? UIManager.getBorder("ScrollPane.border") : BorderFactory.createEmptyBorder());
	}
}
