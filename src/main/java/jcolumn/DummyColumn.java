package jcolumn;

/**
 * A placeholder column with no data; dummy columns have negative ids.
 */
public class DummyColumn extends Column {

	public DummyColumn(int id) {
		super(id < 0 ? id : -id - 1);
	}

	public static boolean isDummy(int id) {
		return id < 0;
	}

	@Override
	public Object getDisplayValue(jclient.ClientContext row) {
		return null;
	}
}
