package solleza.update;

import jclient.MarketDataContract;

/**
 * The quote of one bar as the bar updaters write it: bid and ask at its start and now, the last
 * trade and the label value. Double.MAX_VALUE marks a missing price.
 */
public class QuoteState
{
	private final MarketDataContract instrument;
	private double firstBid = Double.MAX_VALUE;
	private double lastBid = Double.MAX_VALUE;
	private double firstAsk = Double.MAX_VALUE;
	private double lastAsk = Double.MAX_VALUE;
	private double price = Double.MAX_VALUE;
	private double size = Double.MAX_VALUE;
	private double labelValue = Double.MAX_VALUE;

	QuoteState(MarketDataContract instrument)
	{
		this.instrument = instrument;
	}

	public MarketDataContract getInstrument()
	{
		return instrument;
	}

	public double getFirstBid()
	{
		return firstBid;
	}

	public double getLastBid()
	{
		return lastBid;
	}

	public double getFirstAsk()
	{
		return firstAsk;
	}

	public double getLastAsk()
	{
		return lastAsk;
	}

	public double getPrice()
	{
		return price;
	}

	public double getSize()
	{
		return size;
	}

	public double getLabelValue()
	{
		return labelValue;
	}

	void setQuote(double bid, double ask)
	{
		lastBid = bid;
		lastAsk = ask;
		if (firstBid == Double.MAX_VALUE)
			firstBid = bid;
		if (firstAsk == Double.MAX_VALUE)
			firstAsk = ask;
	}

	void setTrade(double price, double size)
	{
		this.price = price;
		this.size = size;
	}

	void setLabelValue(double labelValue)
	{
		this.labelValue = labelValue;
	}

	/**
	 * A new bar opens at the last quote; the trade of the old bar is not carried over.
	 */
	void startBar()
	{
		firstBid = lastBid;
		firstAsk = lastAsk;
		size = Double.MAX_VALUE;
	}

	@Override
	public String toString()
	{
		return "quote[" + firstBid + "/" + firstAsk + " -> " + lastBid + "/" + lastAsk + " last " + price + "x" + size
				+ "]";
	}
}
