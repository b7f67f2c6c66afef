package solleza.update;

import solleza.ChartController;
import solleza.data.BarSeries;

import jclient.MarketDataContract;

/**
 * Same bid/ask processing as BidAskBarUpdater, registered under the BID_ASK_SIMPLE context.
 */
public class BidAskSimpleUpdater extends BidAskBarUpdater
{
	public BidAskSimpleUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series)
	{
		super(actions, likely, series, UpdateContext.BID_ASK_SIMPLE);
	}
}
