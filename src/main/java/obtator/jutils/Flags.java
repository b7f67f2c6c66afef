package obtator.jutils;

/**
 * Flags kept as text.
 */
public final class Flags
{
	private Flags()
	{
	}

	/** "true", "yes", "y" and "1" are set, in any case; anything else, null included, is not. */
	public static boolean isSet(String value)
	{
		if (value == null)
		{
			return false;
		}

		String v = value.trim();

		return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y") || v.equals("1");
	}
}
