package jutils;

/**
 * Exchange names as they are shown to the user.
 */
public final class ExchangeNames {

	private ExchangeNames() {
	}

	/** The exchange, or the list of exchanges in short form; null shows as empty text. */
	public static String display(String exchange) {
		return exchange == null ? "" : jfix.ExchangeNames.abbreviateExchanges(exchange);
	}
}
