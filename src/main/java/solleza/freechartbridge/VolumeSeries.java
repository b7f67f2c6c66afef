package solleza.freechartbridge;

import solleza.data.UpdateKind;

import java.util.Date;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesDataItem;

import jclient.MarketDataContract;

/**
 * The volume line of a chart: one value per bar time, as a JFreeChart time series.
 */
public class VolumeSeries
{
	private final TimeSeries series;

	public VolumeSeries(String name)
	{
		this.series = new TimeSeries(name, Millisecond.class);
	}

	public TimeSeries getSeries()
	{
		return series;
	}

	/**
	 * Whether the bar time already has a volume.
	 */
	public boolean hasValueAt(Date time, double volume)
	{
		return series.getDataItem(new Millisecond(time)) != null;
	}

	/**
	 * Adds the volume to the bar time's value.
	 */
	public void add(MarketDataContract instrument, Date time, double volume, UpdateKind kind)
	{
		update(instrument, time, valueAt(time) + volume, true, kind);
	}

	/**
	 * Sets the bar time's volume; without replace a value already there is kept.
	 */
	public void update(MarketDataContract instrument, Date time, double volume, boolean replace, UpdateKind kind)
	{
		Millisecond period = new Millisecond(time);
		if (replace || series.getDataItem(period) == null)
			series.addOrUpdate(period, volume);
	}

	private double valueAt(Date time)
	{
		TimeSeriesDataItem item = series.getDataItem(new Millisecond(time));
		return item == null || item.getValue() == null ? 0d : item.getValue().doubleValue();
	}
}
