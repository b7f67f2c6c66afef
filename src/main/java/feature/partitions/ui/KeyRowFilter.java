package feature.partitions.ui;

import feature.partitions.AccountPartition;

import jclient.ClientContext;

import jfix.QuoteKey;

import jtable.row.RowFilter;

import jutils.ErrorLog;

import portfolio.PositionLike;

class KeyRowFilter implements RowFilter {

	final QuoteKey key;
	final PartitionRow owner;

	KeyRowFilter(PartitionRow row, QuoteKey quoteKey) {
		owner = row;
		key = quoteKey;
	}

	@Override
	public boolean accepts(ClientContext row) {
		// Accepts the rows of the quote of the key: rows whose position is that quote. Null rows
		// never match.
		if (!(row instanceof PositionSource)) {
			return false;
		}
		PositionLike position = ((PositionSource) row).getPosition();
		return position instanceof AccountPartition
				&& ErrorLog.equal(((AccountPartition) position).getDomain(), key);
	}
}
