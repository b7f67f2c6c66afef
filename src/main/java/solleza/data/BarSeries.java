package solleza.data;

import solleza.settings.ChartSettings;
import solleza.update.KeyedSeries;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import jclient.MarketDataContract;

/**
 * The bars of one chart series in time order. Quotes and trades go into the bar that holds their
 * bar time; a missing bar is added when the update asks for it.
 */
public class BarSeries implements KeyedSeries
{
	private static final AtomicLong nextKey = new AtomicLong();

	private final long key = nextKey.incrementAndGet();
	private final ChartSettings settings;
	private final List<DataBar> bars = new ArrayList<DataBar>();

	public BarSeries( ChartSettings settings )
	{
		this.settings = settings;
	}

	@Override
	public long getSeriesKey()
	{
		return key;
	}

	public ChartSettings getSettings()
	{
		return settings;
	}

	/**
	 * Where the series' contract is found.
	 */
	public ChartSettings getContractSource()
	{
		return settings;
	}

	public synchronized int size()
	{
		return bars.size();
	}

	public synchronized DataBar getBar( int index )
	{
		return bars.get( index );
	}

	public Date getTime( DataBar bar )
	{
		return new Date( bar.getStartTime() );
	}

	/**
	 * The index of the bar that starts when the given one does, or -1.
	 */
	public synchronized int indexOf( DataBar bar )
	{
		int i = find( bar.getStartTime() );
		return i < bars.size() && bars.get( i ).getStartTime() == bar.getStartTime() ? i : -1;
	}

	/**
	 * The index of the last bar that starts at or before the time, or -1.
	 */
	public synchronized int indexAt( long time )
	{
		int i = find( time );
		if ( i < bars.size() && bars.get( i ).getStartTime() == time )
			return i;
		return i - 1;
	}

	/**
	 * The index of the last bar that starts before the given one, or -1.
	 */
	public synchronized int previousIndexOf( DataBar bar )
	{
		return find( bar.getStartTime() ) - 1;
	}

	/**
	 * Writes a bid/ask change: the midpoints of the first and last quote go into the bar as
	 * prices. Returns the bar's index, or -1 when it is missing and create is false.
	 */
	public synchronized int updateQuote( MarketDataContract instrument, double firstBid, double lastBid, double firstAsk,
			double lastAsk, Date start, Date barTime, Date end, boolean closed, UpdateKind kind, boolean create,
			boolean replace )
	{
		int index = barAt( instrument, barTime, end, create, replace );
		if ( index < 0 )
			return index;
		DataBar bar = bars.get( index );
		bar.addPrice( mid( firstBid, firstAsk ) );
		bar.addPrice( mid( lastBid, lastAsk ) );
		bar.setQuote( lastBid, lastAsk );
		bar.setClosed( closed );
		return index;
	}

	/**
	 * Writes a trade: its price and size go into the bar, with the quote around it. A count or
	 * average of Integer.MAX_VALUE / Double.MAX_VALUE is unknown and ignored.
	 */
	public synchronized int updateTrade( MarketDataContract instrument, double firstBid, double lastBid, double firstAsk,
			double lastAsk, double size, int count, double price, double average, Date start, Date barTime, Date end,
			boolean closed, UpdateKind kind, boolean create, boolean replace )
	{
		int index = barAt( instrument, barTime, end, create, replace );
		if ( index < 0 )
			return index;
		DataBar bar = bars.get( index );
		bar.addPrice( price );
		if ( size != Double.MAX_VALUE )
			bar.setVolume( bar.getVolume() + size );
		bar.setQuote( lastBid, lastAsk );
		bar.setClosed( closed );
		return index;
	}

	/**
	 * Like updateQuote, and also keeps the label value of the bar.
	 */
	public synchronized int updateLabelled( MarketDataContract instrument, double firstBid, double lastBid, double firstAsk,
			double lastAsk, double labelValue, Date start, Date barTime, Date end, boolean closed, UpdateKind kind,
			long flags, boolean create, boolean replace )
	{
		int index = updateQuote( instrument, firstBid, lastBid, firstAsk, lastAsk, start, barTime, end, closed, kind,
				create, replace );
		if ( index >= 0 )
			bars.get( index ).setLabelValue( labelValue );
		return index;
	}

	private int barAt( MarketDataContract instrument, Date barTime, Date end, boolean create, boolean replace )
	{
		long t = barTime.getTime();
		int i = find( t );
		boolean exists = i < bars.size() && bars.get( i ).getStartTime() == t;
		if ( exists && !replace )
			return i;
		if ( !exists && !create )
			return -1;
		DataBar bar = new DataBar( instrument, t, end.getTime() );
		if ( exists )
			bars.set( i, bar );
		else
			bars.add( i, bar );
		return i;
	}

	/**
	 * The index of the first bar that starts at or after the time.
	 */
	private int find( long time )
	{
		int lo = 0, hi = bars.size();
		while ( lo < hi )
		{
			int m = ( lo + hi ) >>> 1;
			if ( bars.get( m ).getStartTime() < time )
				lo = m + 1;
			else
				hi = m;
		}
		return lo;
	}

	private static double mid( double bid, double ask )
	{
		if ( bid == Double.MAX_VALUE || ask == Double.MAX_VALUE )
			return Double.MAX_VALUE;
		return ( bid + ask ) / 2d;
	}

	@Override
	public String toString()
	{
		return "BarSeries[" + key + " " + settings + "]";
	}
}
