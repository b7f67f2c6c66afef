package jutils;

/**
 * A symbol and, when given as "SYMBOL:EXCHANGE", its exchange.
 */
public class SymbolInfo {
	private final String symbol;
	private final String exchange;

	public SymbolInfo(String symbol, String exchange) {
		this.symbol = symbol;
		this.exchange = exchange;
	}

	public static SymbolInfo fromString(String text) {
		String t = ErrorLog.nullToEmpty(text).trim();
		int colon = t.indexOf(':');
		return colon < 0 ? new SymbolInfo(t, null) : new SymbolInfo(t.substring(0, colon), t.substring(colon + 1));
	}

	public String getSymbol() {
		return symbol;
	}

	public String getExchange() {
		return exchange;
	}

	@Override
	public String toString() {
		return exchange == null ? symbol : symbol + ":" + exchange;
	}
}
