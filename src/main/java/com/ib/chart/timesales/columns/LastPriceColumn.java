package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TradeTick;

/**
 * The price of each trade of the tape, coloured by its change from the trade before.
 */
public class LastPriceColumn extends MarketTickColumn {

	private static final long serialVersionUID = 1L;

	public LastPriceColumn(int id) {
		super(id);
	}

	@Override
	public Object valueOf(Object row) {
		return row instanceof TradeTick ? format(((TradeTick) row).getPrice()) : null;
	}

	@Override
	protected double changeOf(Object row) {
		return row instanceof TradeTick ? ((TradeTick) row).getChange() : 0;
	}
}
