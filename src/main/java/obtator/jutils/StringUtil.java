package obtator.jutils;

import java.util.List;

/**
 * Splitting text.
 */
public final class StringUtil
{
	private StringUtil()
	{
	}

	/** Splits at any of the delimiter characters; empty pieces are dropped. */
	public static List<String> split(String text, String delimiters)
	{
		return ExceptionCauses.split(text, delimiters);
	}
}
