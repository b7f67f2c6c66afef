/*
 * Bid-price series: on each sample it takes the bid from the instrument's quote and plots it at
 * the update's start time through addSample.
 */
package solleza.update;

import generictick.EventTypes;

import solleza.freechartbridge.ChartLine;

import jclient.MarketDataContract;

public class BidSeriesUpdate extends AbstractSeriesUpdate
{
	public BidSeriesUpdate(solleza.FormatManager fm, MarketDataContract mInfo,
	        ChartLine[] renderers)
	{
		super(EventTypes.BID, fm, mInfo, renderers);
	}

	@Override
	protected void onSample(GraphUpdate ticketSyntethicBase)
	{
		addSample(ticketSyntethicBase.getStart(), getInstrument().getQuote().getBid());
	}
}
