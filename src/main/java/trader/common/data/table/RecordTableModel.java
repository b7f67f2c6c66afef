package trader.common.data.table;

import javax.swing.table.TableModel;

import jclient.ClientContext;
import jclient.record.RecordEntry;

/**
 * A table model whose rows carry a market data record.
 */
public interface RecordTableModel extends TableModel {

	/** The record of the row's market data, or null when the row has none. */
	RecordEntry getEntry(ClientContext row);
}
