package jcolumn.greeks;

/**
 * Column of the delta of option rows.
 */
public class GreekDeltaColumn extends GreekColumn {

	public GreekDeltaColumn(int id, int tagId) {
		super(id, tagId, new DeltaGreek(1.0));
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelectorFeature() {
		return null;
	}
}
