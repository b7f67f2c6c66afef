/*
 * Row filter that accepts rows whose contract id equals the stored number; null rows and rows with
 * an undefined contract are rejected.
 */
package feature.partitions.ui;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jtable.row.RowFilter;

class PartitionRowFilter implements RowFilter {

	final Integer level;
	final LeafRow owner;

	PartitionRowFilter(LeafRow row, Integer integer) {
		owner = row;
		level = integer;
	}

	@Override
	public boolean accepts(ClientContext row) {
		if (row == null) {
			return false;
		}
		if (MarketDataContract.isUndefined(row.getContract())) {
			return false;
		}
		// The stored Integer is unboxed here, so a filter built with null throws
		// NullPointerException for any row with a defined contract.
		return row.getContract().getId() == level.intValue();
	}
}
