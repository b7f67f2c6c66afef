package feature.activitymonitor.ui;

import jcolumn.sort.SortContext;

/**
 * The sorting of an activity monitor table; columns may sort their rows their own way in it.
 */
public class MonitorSortContext implements SortContext {
}
