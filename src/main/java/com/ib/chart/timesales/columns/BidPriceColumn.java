package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.QuoteTick;

/**
 * The bid price of each quote of the tape, coloured by its change.
 */
public class BidPriceColumn extends MarketTickColumn {

	private static final long serialVersionUID = 1L;

	public BidPriceColumn(int id) {
		super(id);
	}

	@Override
	public Object valueOf(Object row) {
		return row instanceof QuoteTick ? format(((QuoteTick) row).getBid()) : null;
	}

	@Override
	protected double changeOf(Object row) {
		return row instanceof QuoteTick ? ((QuoteTick) row).getBidChange() : 0;
	}
}
