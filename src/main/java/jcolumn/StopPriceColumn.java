package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.Quote;

import jcolumn.sort.SortContext;

import trader.common.tag.TimeTagLabels;

/**
 * Order column for the stop price of an order: the price that triggers a stop or stop-limit order.
 * The rows sort by the same price.
 */
public class StopPriceColumn extends OrderColumn {

	/** Gives the price of a row that the column shows and sorts by; NaN when the row has none. */
	interface PriceModel {
		double priceOf(ClientContext row);
	}

	private final PriceModel m_priceModel = StopPriceColumn::stopPriceOf;

	public StopPriceColumn(int id) {
		super(id, ColumnCategory.ORDER);
		setTitleTag(TimeTagLabels.STOP_PRICE);
		setAlignment(4);
	}

	static PriceModel priceModel(StopPriceColumn column) {
		return column.m_priceModel;
	}

	private static double stopPriceOf(ClientContext row) {
		Quote quote = row == null ? null : row.getQuote();
		return quote == null || quote.getAuxPrice() == Double.MAX_VALUE ? Double.NaN : quote.getAuxPrice();
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		double price = m_priceModel.priceOf(row);
		return Double.isNaN(price) ? null : format(price);
	}

	@Override
	public Comparator getComparator(SortContext context) {
		StopPriceSortKey key = new StopPriceSortKey(this);
		return (first, second) -> key.compare(contextOf(first), contextOf(second));
	}

	private static ClientContext contextOf(Object row) {
		return row instanceof ClientContext ? (ClientContext) row : null;
	}
}
