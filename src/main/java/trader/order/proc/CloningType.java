package trader.order.proc;

/**
 * How an order is copied.
 */
public enum CloningType {
	/** A copy with the same settings. */
	DUPLICATE,
	/** A copy on the other side. */
	REVERSE;
}
