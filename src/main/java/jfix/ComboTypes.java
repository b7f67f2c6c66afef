package jfix;

/**
 * Rules on the security types of combos.
 */
public final class ComboTypes
{
	private ComboTypes()
	{
	}

	/** True when the security type code, such as "BAG", names a combo. */
	public static boolean isCombo(String secType)
	{
		InstrumentDetails type = secType == null ? null : InstrumentDetails.fromCode(secType);
		return type != null && type.isCombo();
	}
}
