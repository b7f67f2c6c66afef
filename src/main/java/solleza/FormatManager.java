package solleza;

import java.text.NumberFormat;

/**
 * The number format of the values that a chart series shows.
 */
public class FormatManager
{
	private final NumberFormat format;

	public FormatManager(NumberFormat format)
	{
		this.format = format;
	}

	/**
	 * The text of a value; Double.MAX_VALUE, the missing value, gives an empty text.
	 */
	public String format(double value)
	{
		if (value == Double.MAX_VALUE)
			return "";
		synchronized (format)
		{
			return format.format(value);
		}
	}
}
