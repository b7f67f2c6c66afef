package jfix;

/**
 * Rules about the symbols the server uses.
 */
public final class SymbolRules
{
	private SymbolRules()
	{
	}

	/** A spread's symbol joins its legs' symbols with a '-' or '+', as in "CL-BZ". */
	public static boolean isSpread(String symbol)
	{
		return symbol != null && symbol.length() > 2
				&& (symbol.indexOf('-', 1) > 0 || symbol.indexOf('+', 1) > 0);
	}
}
