package trader.order.proc;

/**
 * How an order check tells about faults.
 */
public enum OrderValidationMode {
	/** Shows each fault to the user. */
	INTERACTIVE,
	/** Reports nothing. */
	SILENT,
	/** Reports faults to the handler, not to the user. */
	MUTE_PASS_ERROR;
}
