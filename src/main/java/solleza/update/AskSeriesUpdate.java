/*
 * Ask-price series: on each sample it takes the instrument's current ask and plots it at the
 * update's start time through the shared addSample path.
 */
package solleza.update;

import generictick.EventTypes;

import solleza.freechartbridge.ChartLine;

import jclient.MarketDataContract;

public class AskSeriesUpdate extends AbstractSeriesUpdate
{

	public AskSeriesUpdate(solleza.FormatManager fm, MarketDataContract mInfo, ChartLine[] renderers)
	{
		super(EventTypes.ASK, fm, mInfo, renderers);
	}

	@Override
	protected void onSample(GraphUpdate ticketSyntethicBase)
	{
		addSample(ticketSyntethicBase.getStart(), getInstrument().getAsk());
	}

}
