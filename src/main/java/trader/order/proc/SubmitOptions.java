package trader.order.proc;

/**
 * Options of an order submission.
 */
public enum SubmitOptions {
	DEFAULT,
	/** Ask the user before submitting. */
	CONFIRM;
}
