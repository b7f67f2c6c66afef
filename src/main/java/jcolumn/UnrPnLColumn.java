package jcolumn;

/**
 * The unrealized P&amp;L of a position, and how it is shown.
 */
public final class UnrPnLColumn {

	/** Whether the unrealized P&amp;L is shown as an amount or as a percentage of the cost. */
	public enum ShowState {
		SHOW_VALUE, SHOW_PERCENTAGE
	}

	private UnrPnLColumn() {
	}
}
