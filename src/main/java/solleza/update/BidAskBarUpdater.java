/*
 * Turns each bar update into a bid/ask quote write on one bar series. process reads the first and
 * last bid and ask from the context's quote state and writes them with updateQuote only when
 * hasChanged reports a change. It then republishes the update carrying the index of the bar that
 * was written.
 */
package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;
import solleza.data.BarSeries;
import solleza.data.UpdateKind;

import jclient.MarketDataContract;

public class BidAskBarUpdater extends BarUpdaterBase
{
	private BarSeries series;
	
	public BidAskBarUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series)
	{
		// This form uses UpdateContext.BID_ASK as its label; the four-argument form, used by
		// BidAskSimpleUpdater, takes the label from the caller.
		super(actions, likely, UpdateContext.BID_ASK);

		this.series = series;
	}
	
	public BidAskBarUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series, UpdateLabel label)
	{
		super(actions, likely, label);

		this.series = series;
	}
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf((KeyedSeries) series);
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
		
		indexNo = series.updateQuote(state.getInstrument(), b0, b1, a0, a1, update.getStart(),
				update.getBarTime(), update.getEnd(), false, UpdateKind.REALTIME, true, false);
		
		publish(new GraphUpdate(update.getStart(), update.getEnd(), update.getType(), indexNo));
	}
	
	@Override
	protected String describe()
	{
		return "bid/ask," + super.describe();
	}
}
