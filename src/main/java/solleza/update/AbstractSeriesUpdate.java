/*
 * Plots one sampled value per update on a chart line, drawing a gap instead when the value is
 * Double.MAX_VALUE; samples that arrive after the update is stopped are dropped.
 */
package solleza.update;

import generictick.EventType;

import solleza.freechartbridge.ChartLine;

import java.util.Date;

import jclient.MarketDataContract;

public abstract class AbstractSeriesUpdate extends SeriesUpdateBase
{

	protected AbstractSeriesUpdate(EventType source, solleza.FormatManager f, MarketDataContract db, ChartLine[] renderers)
	{
		super(source, f, db, renderers);
	}

	protected void addSample(Date time, double val)
	{
		if (isStopped())
			return;
		// Double.MAX_VALUE marks a missing value
		if (val == Double.MAX_VALUE)
		{
			// Only the first renderer in the array receives gaps and values.
			getRenderers()[0].addGap(time);
		}
		else
		{
			getRenderers()[0].addValue(false, time, val, solleza.data.DataKind.DEFAULT);
		}
	}

}
