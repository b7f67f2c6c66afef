package jcolumn;

/**
 * Predefined column sets of the scanner.
 */
public final class ColumnPresets {
	public static final BaseColumnSpec DEFAULT = new BaseColumnSpec("Scanner Columns", true);
	public static final BaseColumnSpec ALTERNATE = new BaseColumnSpec("Scanner Alternate Columns", false);

	private ColumnPresets() {
	}
}
