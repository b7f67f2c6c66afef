package trader.order.confirm;

/**
 * State shared by the order confirmation classes.
 */
final class ConfirmState {
	/** Reverses the confirmation checks while set; it is never set. */
	static boolean inverted;

	private ConfirmState() {
	}
}
