/*
 * Pairs an average value with an average P&L, both held as BigDecimal. Neither is checked, so
 * either may be null.
 */
package com.ib.risknav.var;

import com.ib.jolt.util.DontObfuscate;

import java.math.BigDecimal;

@DontObfuscate
public class ExpectedShortfall {
	private final BigDecimal avgValue;
	private final BigDecimal avgPnl;

	public ExpectedShortfall(final BigDecimal avgValue, final BigDecimal avgPnl) {
		super();
		this.avgValue = avgValue;
		this.avgPnl = avgPnl;
	}

	public BigDecimal getAvgValue() {
		return avgValue;
	}

	public BigDecimal getAvgPnl() {
		return avgPnl;
	}
}
