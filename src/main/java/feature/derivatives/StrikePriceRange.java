package feature.derivatives;

import java.util.Collection;

import jfix.SecurityInfo;

import elrelin.StrikedItem;

/**
 * Class to specify a range of strike prices
 */
public class StrikePriceRange {
	/** Singleton instance for a range that matches anything */
	public static final StrikePriceRange ALL = new AllStrikeRange(0.0, Double.MAX_VALUE);

	/** Lowest price to accept */
	private final double min;
	/** Highest price to accept */
	private final double max;

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public StrikePriceRange(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public boolean includes(ContractSpec features) {
		// Both bounds are inclusive: 10-20 includes strikes 10 and 20.
		return min <= features.getStrike() && max >= features.getStrike();
	}

	public boolean includesValue(SecurityInfo securityInfo) {
		// A null info matches nothing.
		return securityInfo != null && min <= securityInfo.getStrike() && max >= securityInfo.getStrike();
	}

	/**
	 * The union spans any gap between the ranges: 10-20 with 30-40 gives 10-40. The result is a
	 * plain StrikePriceRange, even when ALL is one side.
	 */
	public StrikePriceRange union(StrikePriceRange other) {
		return new StrikePriceRange(Math.min(this.min, other.min), Math.max(
				this.max, other.max));
	}

	@Override
	public String toString() {
		return min + "-" + max;
	}

	public static StrikePriceRange rangeOfValues(double[] values) {
		double min;
		double max;
		// An empty array gives ALL, not an empty range.
		if (values.length <= 0) {
			return ALL;
		}
		// Seeding with the first value keeps the result correct for any sign: {5, 2, 9} gives 2-9.
		min = max = values[0];
		for (final double value : values) {
			max = Math.max(value, max);
			min = Math.min(value, min);
		}
		return new StrikePriceRange(min, max);
	}

	public static StrikePriceRange rangeOfItems(Collection<? extends StrikedItem> items) {
		double min;
		double max;
		// An empty collection gives ALL.
		if (items.size() <= 0) {
			return ALL;
		}
		min = items.iterator().next().getStrike();
		max = items.iterator().next().getStrike();
		for (final StrikedItem item : items) {
			if (min > item.getStrike()) {
				min = item.getStrike();
			}
			if (max < item.getStrike()) {
				max = item.getStrike();
			}
		}
		return new StrikePriceRange(min, max);
	}
}
