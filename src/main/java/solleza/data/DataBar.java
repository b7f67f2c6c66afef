package solleza.data;

import java.util.Date;

import jclient.MarketDataContract;

/**
 * One bar of a series: open, high, low, close and volume over [start, end), with the bid/ask
 * seen in it and an optional label value. Double.MAX_VALUE marks a missing price.
 */
public class DataBar
{
	private final MarketDataContract instrument;
	private final long startTime;
	private final long endTime;
	private double open = Double.MAX_VALUE;
	private double high = Double.MAX_VALUE;
	private double low = Double.MAX_VALUE;
	private double close = Double.MAX_VALUE;
	private double bid = Double.MAX_VALUE;
	private double ask = Double.MAX_VALUE;
	private double labelValue = Double.MAX_VALUE;
	private double volume;
	private boolean closed;

	public DataBar( MarketDataContract instrument, long startTime, long endTime )
	{
		this.instrument = instrument;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public MarketDataContract getInstrument()
	{
		return instrument;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public Date getEndTime()
	{
		return new Date( endTime );
	}

	public double getOpen()
	{
		return open;
	}

	public double getHigh()
	{
		return high;
	}

	public double getLow()
	{
		return low;
	}

	public double getClose()
	{
		return close;
	}

	public double getVolume()
	{
		return volume;
	}

	public void setVolume( double volume )
	{
		this.volume = volume;
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void setClosed( boolean closed )
	{
		this.closed = closed;
	}

	/**
	 * Adds a price: the first one opens the bar, every one closes it and widens high and low.
	 */
	public void addPrice( double price )
	{
		if ( price == Double.MAX_VALUE )
			return;
		if ( open == Double.MAX_VALUE )
		{
			open = price;
			high = price;
			low = price;
		}
		high = Math.max( high, price );
		low = Math.min( low, price );
		close = price;
	}

	public void setQuote( double bid, double ask )
	{
		this.bid = bid;
		this.ask = ask;
	}

	public void setLabelValue( double labelValue )
	{
		this.labelValue = labelValue;
	}

	public DataBar copy()
	{
		DataBar c = new DataBar( instrument, startTime, endTime );
		c.open = open;
		c.high = high;
		c.low = low;
		c.close = close;
		c.bid = bid;
		c.ask = ask;
		c.labelValue = labelValue;
		c.volume = volume;
		c.closed = closed;
		return c;
	}

	@Override
	public String toString()
	{
		return "DataBar[" + startTime + " o=" + open + " h=" + high + " l=" + low + " c=" + close + " v=" + volume
				+ " b=" + bid + " a=" + ask + ( labelValue != Double.MAX_VALUE ? " label=" + labelValue : "" )
				+ ( closed ? " closed" : "" ) + "]";
	}
}
