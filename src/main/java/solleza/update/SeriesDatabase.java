package solleza.update;

import solleza.data.DataBar;
import solleza.settings.DataFormat;
import solleza.settings.PriceSource;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import jclient.MarketDataContract;

import jconnection.service.ServiceKey;

/**
 * The stored bars of one contract and price source, intraday or daily. New bars are kept and sent
 * to the observations; a flush keeps only the newest MAX_BARS.
 */
public class SeriesDatabase extends BarSubscription
{
	static final int MAX_BARS = 20000;

	private final ServiceKey serviceKey;
	private final MarketDataContract contract;
	private final PriceSource priceSource;
	private final boolean intraday;
	private final TreeMap<Long, DataBar> bars = new TreeMap<Long, DataBar>();
	private final Set<BarObserver> users = new HashSet<BarObserver>();
	private boolean closed;

	public SeriesDatabase(ServiceKey serviceKey, MarketDataContract contract, PriceSource priceSource, boolean intraday)
	{
		super(contract.conid() + "/" + priceSource.getApiName() + (intraday ? "/intraday" : "/daily"));
		this.serviceKey = serviceKey;
		this.contract = contract;
		this.priceSource = priceSource;
		this.intraday = intraday;
	}

	public ServiceKey getServiceKey()
	{
		return serviceKey;
	}

	public MarketDataContract getContract()
	{
		return contract;
	}

	public PriceSource getPriceSource()
	{
		return priceSource;
	}

	public boolean isIntraday()
	{
		return intraday;
	}

	public DataFormat getDataFormat()
	{
		return intraday ? DataFormat.FIVE_SECONDS : DataFormat.ONE_DAY;
	}

	/**
	 * The start of the bar of the given format that holds the time.
	 */
	public long alignTime(DataFormat format, long time)
	{
		return time - Math.floorMod(time, format.getBarMillis());
	}

	public synchronized void register(BarObserver key)
	{
		users.add(key);
	}

	public synchronized void unregister(BarObserver key)
	{
		users.remove(key);
	}

	/**
	 * Stores the bar and sends it on; a closed database takes nothing.
	 */
	public void add(DataBar bar)
	{
		synchronized (this)
		{
			if (closed)
				return;
			bars.put(bar.getStartTime(), bar);
		}
		publish(bar);
	}

	/**
	 * The start of the newest bar, or Long.MIN_VALUE when there is none.
	 */
	public synchronized long getLastTime()
	{
		return bars.isEmpty() ? Long.MIN_VALUE : bars.lastKey();
	}

	public synchronized void flush()
	{
		while (bars.size() > MAX_BARS)
			bars.pollFirstEntry();
	}

	public synchronized void close()
	{
		closed = true;
	}

	/**
	 * Drops the stored bars and opens the database again.
	 */
	public synchronized void reset()
	{
		bars.clear();
		closed = false;
	}

	@Override
	public synchronized String toString()
	{
		return "db[" + getKey() + " " + bars.size() + " bars, " + users.size() + " users" + (closed ? ", closed" : "")
				+ "]";
	}
}
