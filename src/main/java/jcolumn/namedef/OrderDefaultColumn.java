package jcolumn.namedef;

import jcolumn.OrderColumns;

/**
 * The order columns that a new layout starts with, kept as their named default.
 */
public final class OrderDefaultColumn {
	private OrderDefaultColumn() {
	}

	/** Drops the columns added to the default order columns; their key mapper stays. */
	public static void resetDefaults() {
		OrderColumns.DEFAULT.clear();
	}
}
