package jcolumn;

/**
 * Columns that a column set inserts only when the column settings enable them.
 */
final class OptionalColumns {
	static final Column EXTRA = ColumnDefs.named(9113, "Extra");

	private OptionalColumns() {
	}
}
