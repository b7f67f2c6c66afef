package jtable.active;

/**
 * Visibility tracker of one table that reports its rows as the table scrolls.
 */
public class TableScrollTracker extends TableVisibilityTracker {

	public TableScrollTracker(TrackedComponent table) {
		super(table);
	}
}
