package solleza.update;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MarketDataContract;

import jconnection.service.ServiceKey;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The databases of one service key, and the handler that each observation holds on them.
 */
public class SymbolCache
{
	private final ServiceKey serviceKey;
	private final List<SeriesDatabase> databases = new CopyOnWriteArrayList<SeriesDatabase>();
	private final Map<BarObserver, DerivativeManagerHolder> handlers =
			new ConcurrentHashMap<BarObserver, DerivativeManagerHolder>();

	public SymbolCache(ServiceKey serviceKey)
	{
		this.serviceKey = serviceKey;
	}

	public Collection<SeriesDatabase> getDatabases()
	{
		return databases;
	}

	/**
	 * The database of the contract, price source id and bar kind, or null.
	 */
	public SeriesDatabase findDatabase(MarketDataContract contract, int sourceId, boolean intraday)
	{
		for (SeriesDatabase db : databases)
		{
			if (MarketDataContract.sameContract(db.getContract(), contract) && db.getPriceSource().getId() == sourceId
					&& db.isIntraday() == intraday)
				return db;
		}
		return null;
	}

	/**
	 * Registers the observation with its database, which is created when missing. Destroying the
	 * result unregisters it again.
	 */
	public synchronized DerivativeManagerHolder createHandler(BarObserver key)
	{
		SeriesDatabase db = findDatabase(key.getContract(), key.getPriceSource().getId(), key.isIntraday());
		if (db == null)
		{
			db = new SeriesDatabase(serviceKey, key.getContract(), key.getPriceSource(), key.isIntraday());
			databases.add(db);
		}
		db.register(key);
		DerivativeManagerHolder handler = new CacheRemover(this, db, key);
		handlers.put(key, handler);
		return handler;
	}

	static Map<BarObserver, DerivativeManagerHolder> getHandlers(SymbolCache owner)
	{
		return owner.handlers;
	}

	@Override
	public String toString()
	{
		return "cache[" + serviceKey + " " + databases + "]";
	}
}
