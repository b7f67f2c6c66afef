package jfix;

/**
 * Helpers for FIX field values.
 */
public final class FixUtil
{
	private FixUtil()
	{
	}

	/** A value that is null or only white space counts as not sent. */
	public static boolean isBlank(String value)
	{
		return value == null || value.trim().isEmpty();
	}
}
