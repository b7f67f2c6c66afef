package solleza;

import solleza.update.KeyedSeries;

/**
 * The keys under which the chart's updaters report the series they write.
 */
public final class SeriesKeys
{
	/**
	 * The key of a series that is not there.
	 */
	public static final long NO_KEY = 0L;

	private SeriesKeys()
	{
	}

	public static long keyOf(KeyedSeries series)
	{
		return series == null ? NO_KEY : series.getSeriesKey();
	}
}
