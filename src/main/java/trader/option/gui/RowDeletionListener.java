package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This class aims to handle the row deletion in the chain stats table.
 *
 */
class RowDeletionListener implements TableModelListener {

	final OptionStatsPanel owner;

	/**
	 * Instantiates a new row deletion listener.
	 */
	RowDeletionListener(OptionStatsPanel chainStatsTable) {
		owner = chainStatsTable;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		if (e.getType() != TableModelEvent.DELETE)
			return;

		// Only deletes whose first row lies within the chain table are mirrored; negative or
		// out-of-range indices are ignored.
		boolean conf = (e.getFirstRow() < 0) ? false
				: (e.getFirstRow() < OptionStatsPanel.chainTableOf(owner).getRowCount());

		// Only the event's first row is removed, and a one-row delete event is fired after the
		// removal.
		if (conf)
			OptionStatsPanel.chainTableOf(owner).dropRow(e.getFirstRow());
		if (conf)
			OptionStatsPanel.chainTableOf(owner).fireTableRowsDeleted( e.getFirstRow(),
								e.getFirstRow());
	}
}
