package jcolumn;

/**
 * The column kinds that the standard and mosaic column sets add.
 */
final class ColumnTypes {
	static final int DEFAULT_PRIMARY = 9106;
	static final int DEFAULT_SECONDARY = 9107;
	static final int DEFAULT_TERTIARY = 9108;
	static final Column MOSAIC = ColumnDefs.named(9109, "Mosaic");

	private ColumnTypes() {
	}
}
