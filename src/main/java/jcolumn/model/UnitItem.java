package jcolumn.model;

/**
 * A unit a price can be entered in, with the factor that converts it to the price unit.
 */
public class UnitItem {
	private final String label;
	private final double factor;

	public UnitItem(String label, double factor) {
		this.label = label;
		this.factor = factor;
	}

	/** The price for a value entered in this unit. */
	public double toPrice(double value) {
		return value * factor;
	}

	@Override
	public String toString() {
		return label;
	}
}
