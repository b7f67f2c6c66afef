package feature.activitymonitor.ui;

/**
 * A view of the rows under one row of an activity monitor tree, into which new rows are placed.
 */
public interface RowView {
}
