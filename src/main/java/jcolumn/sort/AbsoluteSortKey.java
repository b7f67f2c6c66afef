package jcolumn.sort;

/**
 * A numeric sort key whose rows without a value go last: rows whose value is missing after those
 * whose value could not be worked out.
 */
public abstract class AbsoluteSortKey extends ValueSortKey {

	/** The sort value of a row that has no value. */
	protected double missingValue() {
		return Double.MAX_VALUE;
	}

	/** The sort value of a row whose value failed; a higher level sorts later, before missing rows. */
	protected double fallbackValue(int level) {
		return Double.MAX_VALUE / (level + 2.0) * (level + 1.0);
	}

	/** True when rows sort by the size of their value, whatever its sign. */
	protected boolean isAbsolute() {
		return false;
	}
}
