package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TradeTick;

import jtable.basic.ClientTableModel;

/**
 * The sale conditions of each trade of the tape.
 */
public class ConditionColumn extends MarketTickColumn {

	private static final long serialVersionUID = 1L;

	public ConditionColumn(int id) {
		super(id);
	}

	@Override
	public Object valueOf(Object row) {
		return row instanceof TradeTick ? ((TradeTick) row).getConditions() : null;
	}

	@Override
	protected double changeOf(Object row) {
		return 0;
	}

	/** The conditions and special conditions of the trade, one per line; empty when it has none. */
	public String getConditionTooltip(TradeTick tick, ClientTableModel model) {
		StringBuilder text = new StringBuilder();
		if (tick.getConditions() != null && !tick.getConditions().isEmpty()) {
			text.append(tick.getConditions());
		}
		if (tick.getSpecialConditions() != null && !tick.getSpecialConditions().isEmpty()) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(tick.getSpecialConditions());
		}
		return text.toString();
	}
}
