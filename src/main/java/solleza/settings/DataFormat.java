package solleza.settings;

/**
 * The bar length of stored chart data, with the text that the historical data server takes for
 * it.
 */
public final class DataFormat
{
	public static final DataFormat FIVE_SECONDS = new DataFormat("5 secs", 5000L);
	public static final DataFormat ONE_DAY = new DataFormat("1 day", 86400000L);

	private final String label;
	private final long barMillis;

	private DataFormat(String label, long barMillis)
	{
		this.label = label;
		this.barMillis = barMillis;
	}

	public String getLabel()
	{
		return label;
	}

	public long getBarMillis()
	{
		return barMillis;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
