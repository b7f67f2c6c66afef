package trader.common;

/**
 * Formats parts of contract descriptions.
 */
public final class Formats {
	private Formats() {
	}

	/** The expiry and the strike, as "20240621 150". */
	public static String formatExpiryStrike(String expiry, double strike) {
		return expiry + " " + StrikeFormatter.format(null, strike);
	}
}
