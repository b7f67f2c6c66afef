package feature.activitymonitor.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jclient.CustomTable;

import jtable.basic.ColumnTableHeader;

/**
 * Listens to the column header of a portfolio table in PERFORMANCE mode: a click on a column
 * redraws the table, whose performance values follow the clicked column.
 */
class PerformanceColumnListener extends MouseAdapter {
	final CustomTable table;

	PerformanceColumnListener(CustomTable table) {
		this.table = table;
	}

	/** The kind of header that the listener is added to. */
	Class<ColumnTableHeader> getHeaderStyle() {
		return ColumnTableHeader.class;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		table.repaint();
	}
}
