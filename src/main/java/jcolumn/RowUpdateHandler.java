package jcolumn;

import javax.swing.SwingUtilities;

import jclient.MarketUpdate;
import jclient.RowData;
import jclient.record.RecordListener;

/**
 * Redraws a row of a view when the market data of its contract changes.
 */
class RowUpdateHandler implements RecordListener {
	final RowSource source;

	RowUpdateHandler(RowData row, Object view) {
		source = new RowSource(row, view);
	}

	@Override
	public void onChange(MarketUpdate update) {
		SwingUtilities.invokeLater(new RowRefreshTask(this));
	}
}
