package solleza.freechartbridge;

import solleza.data.DataKind;

import java.util.Date;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;

/**
 * One line of a chart, kept as a JFreeChart time series. A gap is a missing value, so the line is
 * broken there.
 */
public class ChartLine
{
	private final TimeSeries series;

	public ChartLine(String name)
	{
		this.series = new TimeSeries(name, Millisecond.class);
	}

	public TimeSeries getSeries()
	{
		return series;
	}

	/**
	 * Adds the value at the time; with replace, a value already there is overwritten, else it is
	 * kept.
	 */
	public void addValue(boolean replace, Date time, double value, DataKind kind)
	{
		Millisecond period = new Millisecond(time);
		if (replace || series.getDataItem(period) == null)
			series.addOrUpdate(period, value);
	}

	public void addGap(Date time)
	{
		series.addOrUpdate(new Millisecond(time), null);
	}
}
