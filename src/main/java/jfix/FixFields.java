package jfix;

/**
 * Constants of the FIX text that the server and the trade log use.
 */
public final class FixFields
{
	/** Separates the tag=value fields of a message (SOH). */
	public static final char SEPARATOR = '\u0001';

	private FixFields()
	{
	}
}
