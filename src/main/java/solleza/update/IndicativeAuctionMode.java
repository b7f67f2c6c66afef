/*
 * Price mode that is active while the market data has an auction and prices from the auction
 * price, which counts as present when ErrorLog.isSet accepts it.
 */
package solleza.update;

import jutils.ErrorLog;

class IndicativeAuctionMode extends PriceMode
{
	@Override
	public String toString()
	{
		return "indicative auction,";
	}

	@Override
	protected double getPrice(UpdateContext ctx)
	{
		return ctx.getMarketData().getAuction().getPrice();
	}

	@Override
	protected boolean isActive(UpdateContext ctx)
	{
		return ctx.getMarketData().hasAuction();
	}

	@Override
	protected boolean hasPrice(UpdateContext ctx)
	{
		return ErrorLog.isSet(getPrice(ctx));
	}
}
