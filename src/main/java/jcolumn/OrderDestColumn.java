package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.Quote;
import jclient.RowData;

import jcolumn.sort.SortContext;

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

	@Override
	public Comparator getComparator(SortContext context) {
		OrderDestSortKey key = new OrderDestSortKey(this);
		return (first, second) -> key.compare(first instanceof RowData ? (RowData) first : null,
				second instanceof RowData ? (RowData) second : null);
	}
}
