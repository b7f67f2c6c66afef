package jfix;

/**
 * The texts of the security types: how compact a contract's formatted name is to be.
 */
public final class SecType
{
	/** How a formatter lays out a contract's name. */
	public enum FormatHint
	{
		/** The full name, with the exchange and the trading details. */
		DEFAULT,
		/** A short name for narrow cells: no ticker prefix, the expiry as the type writes it. */
		COMPACT;

		/** The compact name leaves out the trading class. */
		public boolean skipTradingClass()
		{
			return this == COMPACT;
		}
	}

	private SecType()
	{
	}
}
