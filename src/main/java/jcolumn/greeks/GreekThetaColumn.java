package jcolumn.greeks;

/**
 * Column of the theta of option rows.
 */
public class GreekThetaColumn extends GreekColumn {

	public GreekThetaColumn(int id, int tagId) {
		super(id, tagId, new ThetaGreek(1.0));
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelectorFeature() {
		return null;
	}
}
