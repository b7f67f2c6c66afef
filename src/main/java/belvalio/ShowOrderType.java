package belvalio;

/**
 * Where a table shows orders once they are working.
 */
public enum ShowOrderType
{
	/** Keep them on the page they were made on. */
	KEEP_ON_PAGE,
	/** Move active orders to the page of pending orders. */
	MOVE_ACTIVE_TO_PENDING_PAGE
}
