package com.ib.indicators.zigzag;

/**
 * Settings of the zig zag: the price change, as a value and as a percentage, that starts a new
 * segment; the depth, the most bars searched for a segment's extreme; and whether highs and lows
 * are used instead of closes.
 */
public class ZigZagParameters {
	public static final double DEFAULT_VALUE_CHANGE = 0;
	public static final double DEFAULT_PERCENTAGE_CHANGE = 5;
	public static final int DEFAULT_DEPTH = 12;

	private double valueChange = DEFAULT_VALUE_CHANGE;
	private double percentageChange = DEFAULT_PERCENTAGE_CHANGE;
	private int depth = DEFAULT_DEPTH;
	private boolean useHighLow = true;

	public double getValueChange() { return valueChange; }

	public double getPercentageChange() { return percentageChange; }

	public int getDepth() { return depth; }

	public boolean isUseHighLow() { return useHighLow; }

	public void setValueChange(double valueChange) { this.valueChange = valueChange; }

	public void setPercentageChange(double percentageChange) { this.percentageChange = percentageChange; }

	public void setDepth(int depth) { this.depth = depth; }

	public void setUseHighLow(boolean useHighLow) { this.useHighLow = useHighLow; }
}
