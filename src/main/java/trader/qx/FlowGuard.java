package trader.qx;

/**
 * Steers the quote matrix code into its checked branches while false, which it always is.
 */
final class FlowGuard {
	static boolean enabled;

	private FlowGuard() {
	}
}
