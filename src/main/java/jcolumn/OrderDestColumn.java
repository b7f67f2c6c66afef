package jcolumn;

import jclient.ClientContext;
import jclient.Quote;
import jclient.RowData;

import trader.common.tag.TimeTagLabels;

/**
 * Order column for the destination of an order: the exchange that it is routed to.
 */
public class OrderDestColumn extends OrderColumn {

	public OrderDestColumn(int id) {
		super(id, ColumnCategory.ORDER);
		setTitleTag(TimeTagLabels.EXCHANGE);
	}

	/** The order of the row; null for a row without one. */
	Quote getRecord(RowData row) {
		return row == null ? null : row.getQuote();
	}

	/** Where the order of the row is routed; null when the row has no order. */
	static String getDestination(RowData row, Quote order) {
		return order == null ? null : order.getDestination();
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		return getDestination(row, getRecord(row));
	}
}
