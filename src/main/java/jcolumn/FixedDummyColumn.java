package jcolumn;

/**
 * A placeholder column that stays in place.
 */
public class FixedDummyColumn extends DummyColumn {

	public FixedDummyColumn(int id) {
		super(id);
		setFixed(true);
	}
}
