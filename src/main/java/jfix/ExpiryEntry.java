package jfix;

/**
 * One expiry of an option chain answer: its symbol (yyyyMMdd) and whether it is regular.
 */
public class ExpiryEntry extends ExpiryPair
{
	public ExpiryEntry(String symbol, ExpiryType expiryType)
	{
		super(symbol, expiryType);
	}
}
