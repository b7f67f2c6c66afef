package jcolumn;

/**
 * Groups of column ids that layouts add, remove or check for together.
 */
public final class ColumnIds {
	/** Columns that only bond layouts show. */
	public static final int[] BOND_COLUMNS = { 110 };
	/** Columns that bond layouts replace by the bond columns. */
	public static final int[] NON_BOND_COLUMNS = { 3, 4, 5, 6 };
	/** Further columns that bond layouts leave out. */
	public static final int[] NON_BOND_EXTRA_COLUMNS = { 86, 87 };
	/** Fixed columns that come first in a predefined watch list. */
	public static final int[] LEADING = { 99 };
	/** Columns of the primary group: they need the primary group data of the rows. */
	public static final int[] PRIMARY = { 3130, 3090 };
	/** Columns of the secondary group. */
	public static final int[] SECONDARY = { 3301 };
	/** Rows the default layout leaves out. */
	public static final int[] DEFAULT_EXCLUDED_ROWS = { 3020, 3028 };
	/** Rows the primary layout leaves out. */
	public static final int[] PRIMARY_EXCLUDED_ROWS = { 3299 };
	/** Columns whose presence switches the row attributes on. */
	public static final int[] ignoredIds = { 3692 };

	private ColumnIds() {
	}
}
