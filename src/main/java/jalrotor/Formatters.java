package jalrotor;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The number formats of the account and portfolio tables: quantities with grouped thousands,
 * fractional quantities with up to four decimals.
 */
public final class Formatters
{
	private Formatters()
	{
	}

	public static DecimalFormat getDecimalFormat()
	{
		return new DecimalFormat("#,##0.####");
	}

	public static String formatDecimal(double value)
	{
		return getDecimalFormat().format(value);
	}

	public static String format(int value)
	{
		return NumberFormat.getIntegerInstance().format(value);
	}

	public static String format(double value)
	{
		return formatDecimal(value);
	}

	public static String formatQuantity(int value)
	{
		return format(value);
	}
}
