package jcolumn;

/**
 * Ids of the extra columns of the trade column sets.
 */
final class ColumnKeys {
	static final int FIRST_EXTRA = 9110;
	static final int SECOND_EXTRA = 9111;
	static final int THIRD_EXTRA = 9112;

	private ColumnKeys() {
	}
}
