package jcolumn;

/**
 * Predefined layouts of the rebalance tool.
 */
public final class ColumnLayouts {
	public static final BaseColumnSpec REBALANCE = new BaseColumnSpec("Rebalance", false);

	private ColumnLayouts() {
	}
}
