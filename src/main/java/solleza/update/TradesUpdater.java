/*
 * Writes one bar per update into a bar series, either as a trade or as a quote depending on the
 * useTrades flag, and republishes the update with the index of the bar written. Like the other
 * quote updaters it reads first and last bid and ask from the context's quote state and stops
 * early when hasChanged reports no change.
 */
package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;
import solleza.data.BarSeries;
import solleza.data.DataBar;
import solleza.data.UpdateKind;
import solleza.freechartbridge.VolumeSeries;

import jclient.MarketDataContract;

public class TradesUpdater extends BarUpdaterBase
{
	private BarSeries series;
	private boolean useTrades;

	private VolumeSeries volumeSeries;
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf((KeyedSeries) series);
	}
	
	public TradesUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series, boolean useTrades, VolumeSeries volumeSeries,
			UpdateLabel label)
	{
		super(actions, likely, label);

		this.series = series;
		this.useTrades = useTrades;
		
		this.volumeSeries = volumeSeries;
	}
	
	@Override
	protected void process(GraphUpdate update)
	{
		QuoteState state = context.getQuoteState();
		
		double b0 = state.getFirstBid();
		double b1 = state.getLastBid();
		double a0 = state.getFirstAsk();
		double a1 = state.getLastAsk();
		
		int indexNo = -1;
		
		boolean refresh = hasChanged(b0, b1, a0, a1);
		
		if(!refresh)
			return;
		
		if(useTrades)
		{
			indexNo = series.updateTrade(state.getInstrument(),
					b0, b1, a0, a1,
					state.getSize(), Integer.MAX_VALUE,
					state.getPrice(), Double.MAX_VALUE,
					update.getStart(), update.getBarTime(),
					update.getEnd(),
					false, UpdateKind.REALTIME, true, false);
			
			// The bar at the returned index is read back so that its volume, after the trade, is
			// added to the volume series at the bar's time.
			DataBar newEntry = series.getBar(indexNo);
			
			volumeSeries.add(state.getInstrument(),
					series.getTime(newEntry),
					newEntry.getVolume(), UpdateKind.REALTIME);
		}

		// Only quote data is written when trades are off, and the volume series is left untouched.
		if(!useTrades)
			indexNo = series.updateQuote(state.getInstrument(), b0, b1,
					a0, a1, update.getStart(),
					update.getBarTime(), update.getEnd(), false, UpdateKind.REALTIME,
					true, false);
				
		publish(new GraphUpdate(update.getStart(), update.getEnd(), update.getType(), indexNo));
	}
	
	@Override
	protected String describe()
	{
		return "trades," + super.describe();
	}
}
