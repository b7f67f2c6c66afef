package jfix;

/**
 * The text of an option right: "C" is a call and "P" a put.
 */
final class OptionRightFormat
{
	private OptionRightFormat()
	{
	}

	/** "Call" or "Put"; any other right as its letter, and none as an empty text. */
	static String format(char right)
	{
		switch (Character.toUpperCase(right))
		{
			case 'C':
				return "Call";
			case 'P':
				return "Put";
			case 0:
			case ' ':
				return "";
			default:
				return String.valueOf(right);
		}
	}
}
