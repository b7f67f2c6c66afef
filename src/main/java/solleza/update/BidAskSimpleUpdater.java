package solleza.update;

import solleza.ChartController;
import solleza.data.BarSeries;

import jclient.Contract2;

/**
 * Same bid/ask processing as BidAskBarUpdater, registered under the BID_ASK_SIMPLE context.
 */
public class BidAskSimpleUpdater extends BidAskBarUpdater
{
	public BidAskSimpleUpdater(ChartController actions, Contract2 likely,
			BarSeries series)
	{
		super(actions, likely, series, UpdateContext.BID_ASK_SIMPLE);
	}
}
