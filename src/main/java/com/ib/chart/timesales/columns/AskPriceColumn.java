package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.QuoteTick;

/**
 * The ask price of each quote of the tape, coloured by its change.
 */
public class AskPriceColumn extends MarketTickColumn {

	private static final long serialVersionUID = 1L;

	public AskPriceColumn(int id) {
		super(id);
	}

	@Override
	public Object valueOf(Object row) {
		return row instanceof QuoteTick ? format(((QuoteTick) row).getAsk()) : null;
	}

	@Override
	protected double changeOf(Object row) {
		return row instanceof QuoteTick ? ((QuoteTick) row).getAskChange() : 0;
	}
}
