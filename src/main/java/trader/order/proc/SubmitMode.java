package trader.order.proc;

/**
 * How a hotkey submits an order.
 */
public enum SubmitMode {
	/** As the window's settings say. */
	DEFAULT,
	/** Transmit at once. */
	STANDARD,
	/** The other way than the settings say. */
	ALTERNATE;
}
