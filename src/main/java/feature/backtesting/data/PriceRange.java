/*
 * Reads price bounds from a MarginInfo. Without one, every getter returns Double.MAX_VALUE, and
 * each extended value is a base bound plus an extension.
 */
package feature.backtesting.data;

public class PriceRange {

	/**
	 * EMPTY holds no MarginInfo, so all its getters give Double.MAX_VALUE.
	 */
	public static PriceRange EMPTY = new PriceRange(null);

	private final MarginInfo bounds;

	public double getLowerBound() {
		return bounds == null? Double.MAX_VALUE : bounds.getLowerBound();
	}

	public double getUpperBound() {
	    return bounds == null? Double.MAX_VALUE : bounds.getUpperBound();
	}

	public double getOpenBound() {
	    return bounds == null? Double.MAX_VALUE : bounds.getOpenBound();
	}

	public double getExtendedUpperBound() {
	    return bounds == null? Double.MAX_VALUE : bounds.getLowerBound() + bounds.getLowerExtension();
	}

	public double getExtendedMidBound() {
	    return bounds == null? Double.MAX_VALUE : bounds.getUpperBound() + bounds.getUpperExtension();
	}

	public double getExtendedLowerBound() {
	    return bounds == null? Double.MAX_VALUE : bounds.getOpenBound() + bounds.getOpenExtension();
	}

	public PriceRange(MarginInfo bounds) {
		this.bounds = bounds;
	}
}
