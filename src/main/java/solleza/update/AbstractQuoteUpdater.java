package solleza.update;

import java.util.Date;

import generictick.EventType;

/**
 * Turns the quote changes of an interval into the bid and ask that a bar shows for it. The
 * context is told of every change and asked for the values when the bar is written.
 */
abstract class AbstractQuoteUpdater
{
	/**
	 * The tick that feeds the bid and ask, or null for the plain quote.
	 */
	protected abstract EventType getSourceField();

	protected abstract void initState(UpdateContext ctx);

	/**
	 * A new interval starts at the time.
	 */
	protected abstract void resetState(UpdateContext ctx, Date t);

	/**
	 * Called on every change of the contract's record.
	 */
	abstract void checkThresholds(UpdateContext ctx);

	/**
	 * Called after the bar got its values; starts the next interval from them.
	 */
	abstract void updateQuotes(UpdateContext ctx);

	double computeBid(UpdateContext ctx)
	{
		return ctx.getBid();
	}

	double computeAsk(UpdateContext ctx)
	{
		return ctx.getAsk();
	}
}
