package jcolumn;

import jclient.ClientContext;
import jclient.Quote;

import norrivio.attribs.holder.TIFHolder;

import trader.common.tag.TimeTagLabels;

/**
 * Order column for the time in force of an order, such as DAY or GTC.
 */
public class TIFColumn extends OrderColumn {

	public TIFColumn(int id) {
		super(id, ColumnCategory.ORDER);
		setTitleTag(TimeTagLabels.TIME_IN_FORCE);
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		Quote quote = row == null ? null : row.getQuote();
		return quote == null ? null : quote.getAttributes().get(TIFHolder.class);
	}
}
