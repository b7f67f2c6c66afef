/*
 * Prices at the midpoint of bid and ask, so bid 100.0 and ask 100.5 give 100.25.
 */
package solleza.update;

import jclient.record.QuoteRecord;

import jutils.ErrorLog;

class MidpointMode extends PriceMode
{
	@Override
	public String toString()
	{
		return "midpoint,";
	}

	@Override
	protected boolean isActive(UpdateContext ctx)
	{
		QuoteRecord quote = ctx.getQuote();
		
		// Active needs a live or delayed quote with at least one side present and both bid and ask
		// valid; hasPrice is stricter, needing both sides present.
		return (quote.isLive() || quote.isDelayed())
				&& (quote.hasBid() || quote.hasAsk())
				&& ErrorLog.isValid(quote.getBid())
				&& ErrorLog.isValid(quote.getAsk());
	}

	@Override
	protected double getPrice(UpdateContext ctx)
	{
		QuoteRecord quote = ctx.getQuote();
		return (quote.getBid() + quote.getAsk()) / 2d;
	}

	@Override
	protected boolean hasPrice(UpdateContext ctx)
	{
		QuoteRecord quote = ctx.getQuote();
		
		return quote.hasBid() && quote.hasAsk()
				&& ErrorLog.isValid(quote.getBid()) &&
						ErrorLog.isValid(quote.getAsk());
	}
}
