package solleza.calculators;

import solleza.data.BarSeries;

/**
 * Finds the bar of a series that a time falls in, and closes the newest bar when asked.
 */
public class IndexCalculator
{
	private final BarSeries series;

	public IndexCalculator(BarSeries series)
	{
		this.series = series;
	}

	public BarSeries getSeries()
	{
		return series;
	}

	/**
	 * The index of the bar that holds the time, or -1 before the first bar.
	 */
	public int indexAt(long time)
	{
		return series.indexAt(time);
	}

	public void barClosed()
	{
		int last = series.size() - 1;
		if (last >= 0)
			series.getBar(last).setClosed(true);
	}
}
