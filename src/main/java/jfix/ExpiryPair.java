package jfix;

/**
 * Pairs a symbol with an expiry type; ordered by symbol.
 */
public class ExpiryPair implements Comparable<ExpiryPair> {
	/** Whether an expiry is one of the regular (monthly) ones. */
	public enum ExpiryType {
		REGULAR, NON_REGULAR
	}

	/**
	 * The symbol for this expiry.
	 */
	private final String symbol;

  public String getSymbol() {
    return symbol;
  }

	/**
	 * The type for this expiry.
	 */
  private final ExpiryType expiryType;

  public ExpiryType getExpiryType() {
    return expiryType;
  }

	public ExpiryPair(String symbol, ExpiryType expiryType) {
		this.symbol = symbol;
		this.expiryType = expiryType;
	}

	/**
	 * Orders by symbol only, so pairs with the same symbol but different expiry types compare as
	 * equal.
	 */
	@Override
	public int compareTo(ExpiryPair o) {
		return jutils.ErrorLog.compare(symbol, o.symbol);
	}

	@Override
	public String toString() {
		return String.format("ExpiryPair [%s %s]", symbol, expiryType);
	}
}
