package jcolumn.greeks;

/**
 * Column of the vega of option rows.
 */
public class GreekVegaColumn extends GreekColumn {

	public GreekVegaColumn(int id, int tagId) {
		super(id, tagId, new VegaGreek(1.0));
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelectorFeature() {
		return null;
	}
}
