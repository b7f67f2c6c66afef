package solleza;

/**
 * Where a chart's data feed takes its series from; the chart panel hands it to the feed it
 * creates.
 */
public interface SeriesSource
{
}
