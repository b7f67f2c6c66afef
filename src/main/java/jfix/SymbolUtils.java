package jfix;

/**
 * Symbol conversions for queries to the data servers.
 */
public final class SymbolUtils
{
	private SymbolUtils()
	{
	}

	/** The symbol with the instrument kind, as the data servers name it: "IBM@STK". */
	public static String qualify(String symbol, InstrumentDetails details)
	{
		return details == null || details == InstrumentDetails.DEFAULT ? symbol : symbol + "@" + details.getCode();
	}

	/** The local symbol of a contract: currency pairs are written with a dot, others as they are. */
	public static String toLocalSymbol(String symbol, InstrumentDetails details)
	{
		if (details == InstrumentDetails.CASH && symbol != null && symbol.length() == 6 && symbol.indexOf('.') < 0)
			return symbol.substring(0, 3) + "." + symbol.substring(3);
		return symbol;
	}
}
