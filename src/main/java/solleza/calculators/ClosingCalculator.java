package solleza.calculators;

import solleza.data.BarSeries;

/**
 * Closes the bar of a series that holds a time.
 */
public class ClosingCalculator
{
	private final BarSeries series;

	public ClosingCalculator(BarSeries series)
	{
		this.series = series;
	}

	public BarSeries getSeries()
	{
		return series;
	}

	public void closeAt(long time)
	{
		int index = series.indexAt(time);
		if (index >= 0)
			series.getBar(index).setClosed(true);
	}
}
