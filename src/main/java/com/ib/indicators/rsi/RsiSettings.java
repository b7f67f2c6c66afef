package com.ib.indicators.rsi;

/**
 * The period of a relative strength index.
 */
public final class RsiSettings {
	private final int period;

	public RsiSettings(int period) {
		this.period = period;
	}

	public int getPeriod() {
		return period;
	}
}
