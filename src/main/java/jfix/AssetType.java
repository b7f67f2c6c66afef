package jfix;

/**
 * The asset types for which smart routing keeps its own default strategy and permissions.
 */
public enum AssetType
{
	STOCK,
	OPTION;

	/** The asset type of orders for the instrument; null for an instrument of any other type. */
	public static AssetType of(InstrumentDetails instrument)
	{
		if (instrument == InstrumentDetails.STOCK)
			return STOCK;
		if (instrument == InstrumentDetails.OPTION)
			return OPTION;
		return null;
	}
}
