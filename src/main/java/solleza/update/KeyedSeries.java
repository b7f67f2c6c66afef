package solleza.update;

/**
 * A series that the chart's updates can name by a key.
 */
public interface KeyedSeries
{
	long getSeriesKey();
}
