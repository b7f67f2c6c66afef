package jcolumn;

/**
 * The data a column shows, for grouping columns in the column chooser; a column is sorted within
 * its category.
 */
public final class ColumnCategory extends SortableColumnKey {
	public static final ColumnCategory CLOSE_DAYS_AGO = new ColumnCategory(0, "Close days ago");
	public static final ColumnCategory CLOSE_TO_DATE = new ColumnCategory(1, "Close to date");
	public static final ColumnCategory EXERCISE_INSTRUCTION = new ColumnCategory(2, "Exercise instruction");
	public static final ColumnCategory IN_THE_MONEY = new ColumnCategory(3, "In the money");
	public static final ColumnCategory ORDER = new ColumnCategory(4, "Order");
	public static final ColumnCategory TIME_VALUE = new ColumnCategory(5, "Time value");
	public static final ColumnCategory TRADE_COUNT = new ColumnCategory(6, "Trade count");

	private ColumnCategory(int index, String label) {
		super(index, label);
	}
}
