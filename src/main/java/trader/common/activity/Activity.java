package trader.common.activity;

/**
 * The trading activity that a page shows: the orders and executions of its instruments.
 */
public interface Activity {
	/** Whether the page that shows the activity is the active one. */
	boolean isActive();
}
