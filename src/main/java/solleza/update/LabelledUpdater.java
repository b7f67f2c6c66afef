/*
 * Works like the bid/ask updater but writes through updateLabelled, adding the quote state's label
 * value, and prefixes its description with the label's text.
 */
package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;
import solleza.data.BarSeries;
import solleza.data.UpdateKind;

import jclient.MarketDataContract;

public class LabelledUpdater extends BarUpdaterBase
{
	private BarSeries series;
	private UpdateLabel label;
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf((KeyedSeries) series);
	}

	public LabelledUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series,
			UpdateLabel label)
	{
		super(actions, likely, label);
		
		this.label = label;
		this.series = series;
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
		
		// When hasChanged reports no change, nothing is written and nothing is published.
		boolean refresh = hasChanged(b0, b1, a0, a1);
		
		if(!refresh)
			return;
		
		indexNo = series.updateLabelled(state.getInstrument(), b0, b1, a0, a1,
				state.getLabelValue(),
				update.getStart(), update.getBarTime(), update.getEnd(),
				false, UpdateKind.REALTIME, 0L, true, false);
		
		// The republished update keeps the original times and type but carries the index
		// updateLabelled returned.
		publish(new GraphUpdate(update.getStart(), update.getEnd(), update.getType(), indexNo));
	}
	
	@Override
	protected String describe()
	{
		return label.toString() + super.describe();
	}
}
