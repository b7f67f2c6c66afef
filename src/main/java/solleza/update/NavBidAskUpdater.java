/*
 * Bid/ask updater that reads the record's ETF NAV bid and ask fields instead of the quote. It
 * reuses BidAskUpdater's extremes and time-weighted averaging, and only changes where values,
 * change flags and validity come from.
 */
package solleza.update;

import generictick.EventType;
import generictick.EventTypes;

import jclient.record.MarketDataUnit;
import jclient.record.RecordChangeEnum;

public class NavBidAskUpdater extends BidAskUpdater
{
	@Override
	protected EventType getSourceField()
	{
		return EventTypes.NAV_BID_ASK;
	}
	
	@Override
	protected double getBidValue(UpdateContext ug)
	{
		return MarketDataUnit.ETF_NAV_BID.doubleValue(ug.getRecord());
	}

	@Override
	protected double getAskValue(UpdateContext ug)
	{
		return MarketDataUnit.ETF_NAV_ASK.doubleValue(ug.getRecord());
	}

	@Override
	protected boolean hasBidUpdate(UpdateContext ug)
	{
		return ug.getRecord()
		        .isChanged(RecordChangeEnum.NAV_BID);
	}
	
	@Override
	protected boolean hasAskUpdate(UpdateContext ug)
	{
		return ug.getRecord()
		        .isChanged(RecordChangeEnum.NAV_ASK);
	}
	
	@Override
	protected boolean isBidValid(UpdateContext ug)
	{
		return MarketDataUnit.ETF_NAV_BID.hasSourceValue(ug.getRecord());
	}
	
	@Override
	protected boolean isAskValid(UpdateContext ug)
	{
		return MarketDataUnit.ETF_NAV_ASK.hasSourceValue(ug.getRecord());
	}

}
