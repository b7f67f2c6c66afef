/*
 * Reads tokens in order from one position that nextToken and hasMoreTokens both advance. Adjacent
 * delimiters are skipped unless returnDelimiters is set, in which case the empty text between them
 * is returned as a token.
 */
package obtator.jutils;

/**
 * Splits a string on a literal delimiter using indexOf.
 */
public class Tokenizer
{
	private boolean returnDelimiters = false;
	private int position = 0;

	public boolean getReturnDelimiters()
	{
		return returnDelimiters;
	}

	public void setReturnDelimiters(boolean returnDelimiters)
	{
		this.returnDelimiters = returnDelimiters;
	}

	private final String source;
	private final String delimiter;

	public Tokenizer(String src, String delim)
	{
		this(src, delim, false);
	}

	public Tokenizer(String src, String delim, boolean backslashEscaping)
	{
		super();

		this.source = src;
		this.delimiter = delim;
		// The third argument sets returnDelimiters.
		this.returnDelimiters = backslashEscaping;
	}

	/**
	 * Example with "," on "a,,b": by default "a", "b", then null; with returnDelimiters set, "a",
	 * "", "b", then null.
	 */
	public String nextToken()
	{
		int delimAt = source.indexOf(delimiter, position);

		if (delimAt == -1)
		{
			if (position >= source.length())
			{
				return null;
			}

			String s = source.substring(position);

			position += s.length();

			return s;
		}
		else if (returnDelimiters || position != delimAt)
		{
			String s = source.substring(position, delimAt);

			position = delimAt + delimiter.length();

			return s;
		}
		else
		{
			// A delimiter left at the last index ends the tokens; for "a,," the second call
			// returns null.
			if (position >= source.length() - 1)
			{
				return null;
			}

			position += delimiter.length();

			return nextToken();
		}
	}

	public boolean hasMoreTokens()
	{
		int indexOfDelimiter = source.indexOf(delimiter, position);

		// a delimiter at the current position is skipped, which advances the position
		if (!returnDelimiters && indexOfDelimiter == position)
		{
			if (position < source.length() - 1)
			{
				position += delimiter.length();

				return hasMoreTokens();
			}

			return false;
		}

		if (indexOfDelimiter == -1)
		{
			return position < source.length();
		}

		return true;
	}
}
