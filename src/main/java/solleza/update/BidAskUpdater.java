/*
 * Tracks bid and ask for an update context as a running low bid, a running high ask and a
 * time-weighted average of each. checkThresholds folds each changed, valid quote into these
 * extremes and into a per-side QuoteAccumulator. computeBid and computeAsk turn the accumulator
 * into an average since its start time. updateQuotes seeds the context from the current quote and
 * restarts both accumulators. Subclasses change where values, change flags and validity come from.
 */
package solleza.update;

import java.util.Date;

import jclient.record.QuoteRecord;

import jutils.Clock;
import jutils.ErrorLog;

class BidAskUpdater extends AbstractQuoteUpdater
{
	@Override
	protected generictick.EventType getSourceField()
	{
		return null;
	}
	
	@Override
	protected void initState(UpdateContext ug)
	{
		// Every other method reads these accumulators without a null check.
		UpdateContext.setBidState(ug, new QuoteAccumulator());
		UpdateContext.setAskState(ug, new QuoteAccumulator());
	}
	
	@Override
	protected void resetState(UpdateContext ug, Date t)
	{
		UpdateContext.getBidState(ug).setStartTime(t);
		UpdateContext.getAskState(ug).setStartTime(t);		
	}
	
	/**
	 * Returns the base value unless the accumulator has a start time and a last time and the clock
	 * has moved past the start. In that case it returns the time-weighted average since the start,
	 * counting the current bid as held from the last accumulation until now. Example: start 0,
	 * last 600, sum 6000, bid 12, now 1000 gives (12*400+6000)/1000 = 10.8. An invalid current bid
	 * falls back to the base value.
	 */
	@Override
	double computeBid(UpdateContext ug)
	{		
		final double val = super.computeBid(ug);

		//add delta with last val
		final Date now = new Date(Clock.currentTimeMillis());
		Date last;
		if ((last = UpdateContext.getBidState(ug).getStartTime()) == null)
			return val;
		
		last = UpdateContext.getBidState(ug).getLastTime();
		if (last == null)
			return val;
		last = now;
		
		final long lst = last.getTime();
		if (lst == UpdateContext.getBidState(ug).getStartTime().getTime()) 
			return val;			
		final double delta = now.getTime() - UpdateContext.getBidState(ug).getStartTime().getTime();		
		final double lastDeltaGT = now.getTime() - UpdateContext.getBidState(ug).getLastTime().getTime();
		final double lastVal = getBidValue(ug);
		if (ErrorLog.isValid(lastVal))//break by last
		{
			final double fullSum = lastVal * lastDeltaGT + UpdateContext.getBidState(ug).getSum(); 
			final double avgPrice = delta != 0 ? (fullSum) / delta : Double.MAX_VALUE; 
			return avgPrice;
		}
		return val;
	}
	
		
	/**
	 * Uses the same calculation as computeBid, applied to the ask accumulator and the current ask.
	 */
	@Override
	double computeAsk(UpdateContext ug)
	{
		final double val = super.computeAsk(ug);
		//add delta with last val
		final Date now = new Date(Clock.currentTimeMillis());
		Date last;
		if ((last = UpdateContext.getAskState(ug).getStartTime()) == null)
			return val;
		
		last = UpdateContext.getAskState(ug).getLastTime();
		if (last == null)
			return val;
		last = now;
		final long lst = last.getTime();
		if (lst == UpdateContext.getAskState(ug).getStartTime().getTime()) 
			return val;			
		final double delta = now.getTime() - UpdateContext.getAskState(ug).getStartTime().getTime();		
		final double lastDeltaGT = now.getTime() - UpdateContext.getAskState(ug).getLastTime().getTime();
		final double lastVal = getAskValue(ug);
		if (ErrorLog.isValid(lastVal))//break by last
		{
			final double fullSum = lastVal * lastDeltaGT + UpdateContext.getAskState(ug).getSum(); 
			final double avgPrice = (delta != 0) ? (fullSum) / delta : Double.MAX_VALUE; 
			return avgPrice;
		}
		return val;		
	}
	
	@Override
	void updateQuotes(UpdateContext ug)
	{
		final boolean ask = isAskValid(ug);
		if (ask)
			ug.setAsk(getAskValue(ug));
		else
			ug.setAsk(0.);

		final boolean bid = isBidValid(ug);
		if (bid)
			ug.setBid(getBidValue(ug));
		else
			ug.setBid(Double.MAX_VALUE);

		ug.setIncomplete(!ask || !bid);
		
		// Restarts both accumulators at their start time with an empty sum, holding the values
		// just stored on the context.
		UpdateContext.getBidState(ug).setLastTime(UpdateContext.getBidState(ug).getStartTime());
		UpdateContext.getBidState(ug).setSum(0.);
		UpdateContext.getBidState(ug).setValue(ug.getBid());		
		UpdateContext.getAskState(ug).setLastTime(UpdateContext.getAskState(ug).getStartTime());
		UpdateContext.getAskState(ug).setSum(0.);
		UpdateContext.getAskState(ug).setValue(ug.getAsk());		
		
		ug.setLastAsk(ug.getAsk());
		ug.setLastBid(ug.getBid());
		ug.setChanged(false);
	}

	@Override
	void checkThresholds(UpdateContext ug)
	{
		final boolean hasBidData = hasBidData(ug);
		// A quote is folded in only when the accumulator already has a last time, such as the one
		// set by updateQuotes.
		if ( hasBidData && UpdateContext.getBidState(ug).getLastTime() != null)
		{
			if (ug.getBid() > getBidValue(ug))
				ug.setBid(getBidValue(ug));
			accumulate(UpdateContext.getBidState(ug), getBidValue(ug));
			ug.setChanged(true);
		}
		final boolean hasAskData = hasAskData(ug); 
		if (hasAskData && UpdateContext.getAskState(ug).getLastTime() != null)
		{
			if (ug.getAsk() < getAskValue(ug))
				ug.setAsk(getAskValue(ug));
			accumulate(UpdateContext.getAskState(ug), getAskValue(ug));
			ug.setChanged(true);
		}
		// An incomplete context becomes complete only when both sides carry valid changes in the
		// same call.
		if (!ug.isIncomplete())
			return;
		if (hasBidData && hasAskData)
			ug.setIncomplete(false);
	}
	
	/**
	 * Adds the previous value weighted by the milliseconds it was held, then holds currVal from
	 * now on. Example: last time 200, held value 10, now 500 adds 3000 to the sum.
	 */
	private void accumulate(QuoteAccumulator uh, double currVal)
	{
		final Date now = new Date(Clock.currentTimeMillis());
		final long delta = now.getTime() - uh.getLastTime().getTime();
		uh.setSum(uh.getSum() + delta * uh.getValue());
		uh.setValue(currVal);
		uh.setLastTime(now);
	}
	
	protected double getBidValue(UpdateContext ug)
	{
		return ug.getQuote().getBid();
	}
	
	protected double getAskValue(UpdateContext ug)
	{
		return ug.getQuote().getAsk();
	}

	protected boolean hasBidUpdate(UpdateContext ug)
	{
		return ug.getQuote().isBidChanged();
	}
	
	protected boolean hasAskUpdate(UpdateContext ug)
	{
		return ug.getQuote().isAskChanged();
	}

	protected boolean isBidValid(UpdateContext ug)
	{
		final QuoteRecord bar = ug.getQuote();
		// Only realtime or frozen quotes count, and then only if the bid passes ErrorLog.isValid.
		return bar.isRealtime() || bar.isFrozen() ? ErrorLog.isValid(bar.getBid()) : false;		
	}
	
	protected boolean isAskValid(UpdateContext ug)
	{
		final QuoteRecord bar = ug.getQuote();		 
		return bar.isRealtime() || bar.isFrozen() ? ErrorLog.isValid(bar.getAsk()) : false;				
	}
	
	private boolean hasAskData(UpdateContext ug)
	{		
		return hasAskUpdate(ug) ? isAskValid(ug) : false;		
	}
	
	private boolean hasBidData(UpdateContext ug)
	{		
		return hasBidUpdate(ug) ? isBidValid(ug) : false;		
	}
		
}
