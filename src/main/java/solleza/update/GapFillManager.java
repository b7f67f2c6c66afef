/*
 * Keeps three entries for each service key derived from a contract: a symbol cache, a request
 * handler and a pending-query list. All three are created together on first use. Observers get
 * handlers and databases through these caches, and checkSubscriptions starts or stops each
 * observer according to its enabled state. requestGapFill builds a gap-fill query for a database,
 * empties the database, records the query as pending, then registers a handler and sends the query
 * through the session.
 */
package solleza.update;

import solleza.PendingQueryList;
import solleza.QueryHandler;
import solleza.QueryType;
import solleza.settings.DataFormat;
import solleza.settings.PriceSource;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;
import solleza.xml.QuerySymbol;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.DataProvider;
import jclient.record.RecordProvider;

import jconnection.ConnectionHandler;
import jconnection.ServiceRegistry;
import jconnection.service.ServiceInfo;
import jconnection.service.ServiceKey;
import jconnection.service.ServiceType;

import jfix.InstrumentDetails;
import jfix.SymbolUtils;

import jmdclient.RequestHandler;
import jmdclient.RequestHandlerListener;

import jutils.ChartLogWriter;
import jutils.DebugLog;

import obtator.jconnection.DisconnectReason;
import obtator.trader.common.DerivativeManagerHolder;

/** Manages gap-fill queries and caches per service key. */
public class GapFillManager
{
	private static final String gapFillTag = "GapFill"; 
	
	private static final AtomicInteger queryCounter = new AtomicInteger();

	private final GapFillHandler handler = new GapFillHandler(this);
	private final RequestHandlerListener listener = new GapFillConnectionListener(this);

	/**
	 * ensureEntries adds a key to all three maps at once.
	 */
	private final ConcurrentMap<ServiceKey, SymbolCache> symbolCaches = new ConcurrentHashMap<ServiceKey, SymbolCache>();

	private final ConcurrentMap<ServiceKey, RequestHandler> requestHandlers = new ConcurrentHashMap<ServiceKey, RequestHandler>();

	private final ConcurrentMap<ServiceKey, PendingQueryList> pendingQueries = new ConcurrentHashMap<ServiceKey, PendingQueryList>();

	private static AppContext getSession()
	{
		return AppContext.getInstance();
	}

	private static ServiceRegistry getConnectionService()
	{
		return getSession().getServiceRegistry();
	}

	/**
	 * All three accessors return the same handler object.
	 */
	public ConnectionHandler getConnection()
	{
		return handler;
	}

	public RecordProvider getRecordProvider()
	{
		return handler;
	}

	public DataProvider getDataProvider()
	{
		return handler;
	}

	/**
	 * Returns null when the contract maps to no service key; otherwise it creates the per-key
	 * entries if needed and asks the cache for this observer's handler.
	 */
	public DerivativeManagerHolder getHandler(BarObserver key)
	{
		ServiceKey svcKey = toServiceKey(key.getContract());
		if (svcKey == null)
			return null;
		SymbolCache cache = getOrCreateCache(svcKey);
		return cache.createHandler(key);
	}

	/** @return the cache associated with the specified contract, or null */
	public SymbolCache getCacheFor(MarketDataContract mi)
	{
		return (mi != null) ? getCache(toServiceKey(mi)) : null;
	}

	public SymbolCache getCache(ServiceKey svcKey)
	{
		return (svcKey != null) ? symbolCaches.get(svcKey) : null;
	}

	public SeriesDatabase getDbFor(BarObserver key)
	{
		return getDb(key.getContract(), key.getPriceSource(), key.isIntraday());
	}

	/**
	 * @return the database serving this subscription, or null
	 */
	public SeriesDatabase getDb(MarketDataContract mi, PriceSource ds, boolean intraday)
	{
		SymbolCache cache = getCacheFor(mi);
		if (cache == null)
			return null;

		return cache.findDatabase(mi, ds.getId(), intraday);
	}

	public static ServiceKey toServiceKey(MarketDataContract mi)
	{
		// Callers treat a null result as a contract without gap-fill service.
		return getConnectionService().getKey(buildServiceInfo(mi));
	}

	public long getMaxTime(ServiceKey key)
	{
		// Long.MIN_VALUE means no data, both when no cache exists and when the cache holds no
		// databases.
		SymbolCache cache = getCache(key);
		if (cache == null)
			return Long.MIN_VALUE;

		long maxTime = Long.MIN_VALUE;
		for (SeriesDatabase database : cache.getDatabases())
		{
			maxTime = Math.max(maxTime, database.getLastTime());
		}

		return maxTime;
	}

	/**
	 * The bar subscription that serves the observation, or null while it has no database.
	 */
	public BarSubscription getSubscription(BarObserver key)
	{
		// The database is itself the subscription, so the lookup result is returned directly.
		return getDbFor(key);
	}

	/**
	 * An enabled observation gets a handler on its database and is started; a disabled one loses
	 * its handler and is stopped.
	 */
	public void checkSubscriptions(BarObserver... keys)
	{
		for (BarObserver key : keys)
		{
			SymbolCache cache = getCacheFor(key.getContract());
			// A null handler means the observer is not registered with its cache.
			DerivativeManagerHolder handler = cache == null ? null : SymbolCache.getHandlers(cache).get(key);
			if (key.isEnabled())
			{
				// Starts the observer only if it had no handler and one could be created.
				if (handler == null && getHandler(key) != null)
					key.start();
			}
			else if (key.isDisabled() && handler != null)
			{
				handler.destroy();
				key.stop();
			}
		}
	}

	/**
	 * Requests a storage flush for the databases serving the specified keys
	 */
	public void flushAll(BarObserver... keys)
	{
		if (keys == null)
			return;

		for (BarObserver key : keys)
		{
			SeriesDatabase database = getDbFor(key);
			if (database != null)
			{
				database.flush();
			}
		}
	}

	/**
	 * Either clears or disconnects the request handler of the designated service key
	 */
	public void disconnect(ServiceKey svcKey, boolean clearExisting)
	{
		if (svcKey == null)
			return;
		// Creates the entries first, so the key has a handler before the lookup.
		ensureEntries(svcKey);
		RequestHandler hnd = requestHandlers.get(svcKey);
		if (hnd != null)
		{
			if (clearExisting)
				hnd.clear();
			else
				hnd.disconnect(DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS);
		}
	}

	/**
	 * Simply closes all database objects.
	 */
	public void shutdownAll()
	{
		for (SymbolCache cache : symbolCaches.values())
		{
			for (SeriesDatabase database : cache.getDatabases())
			{
				database.close();
			}
		}
	}
	
	public static boolean supportsGapFill(MarketDataContract mi, PriceSource ds)
	{
		if (ds == null)
			return false;
		if (!ds.allowsGapFill())
			return false;
		return isGapFillable(mi);
	}

	public static boolean isGapFillable(MarketDataContract mi)
	{
		if (MarketDataContract.isEmpty(mi))
		{
			return false;
		}
		// Index symbols starting with TICK or TRIN are excluded; any other nonempty contract
		// qualifies if it maps to a service key.
		if (mi.getSecType() == InstrumentDetails.INDEX)
		{
			if (mi.getDisplayName().startsWith("TICK"))
				return false;
			if (mi.getDisplayName().startsWith("TRIN"))
				return false;
		}
		return toServiceKey(mi) != null;
	}

	void requestGapFill(SeriesDatabase db, long fromTime)
	{
		DataFormat df = db.getDataFormat();
		// The start time is aligned to the database's data format before it goes into the query.
		long qFromTime = db.alignTime(df, fromTime);

		GapFillQueryHandler hnd = new GapFillQueryHandler(this, db, df);

		String localSymbol = SymbolUtils.toLocalSymbol(db.getContract().getSymbol(), db.getContract()
		        .getSecType());

		Query query = QueryBuilder.createQuery(db.getContract(), db.getPriceSource(), db.isIntraday(), qFromTime,
		        localSymbol, df);

		// Replaces the query's symbol with one that carries the handler's request id and the
		// gap-fill type.
		query.setSymbol(createGapFillQuery(hnd, db, db.getPriceSource(), query));

		DebugLog.log(ChartLogWriter.DebugArea.FIVE_SEC, Level.INFO, "gap-fill", db, query);

		// Order: close and reset the database, record the query as pending, register the handler
		// under its request id, then send.
		db.close();

		db.reset();

		addPendingQuery(db.getServiceKey(), query);

		AppContext session = getSession();
		session.getQueryRegistry().register(hnd.getRequestId(), hnd);
		session.sendQuery(query, null);
	}

	private void addPendingQuery(ServiceKey svcKey, Query query)
	{
		// A null key or query is ignored; a key without a list only logs a warning, which happens
		// when ensureEntries was never run for it.
		if ((svcKey == null) || (query == null))
			return;
		PendingQueryList qList = pendingQueries.get(svcKey);
		if (qList != null)
		{
			qList.add(query);
		}
		else
		{
			obtator.jutils.Logging.logWarning("no pending queries list");
		}
	}

	private void removePendingQuery(ServiceKey svcKey, QuerySymbol query)
	{
		if ((svcKey == null) || (query == null))
			return;
		PendingQueryList qList = pendingQueries.get(svcKey);
		if (qList != null)
		{
			qList.remove(query);
		}
	}

	private SymbolCache getOrCreateCache(ServiceKey svcKey)
	{
		ensureEntries(svcKey);
		return getCache(svcKey);
	}

	private void ensureEntries(ServiceKey svcKey)
	{
		// putIfAbsent keeps the first entry, so repeated calls leave existing objects in place,
		// although a new object is still built on every call.
		symbolCaches.putIfAbsent(svcKey, createCache(svcKey));
		requestHandlers.putIfAbsent(svcKey, new RequestHandler(svcKey, listener));
		pendingQueries.putIfAbsent(svcKey, new PendingQueryList());
	}

	/**
	 * Overridable factory for the per-key cache.
	 */
	protected SymbolCache createCache(ServiceKey svcKey)
	{
		return new SymbolCache(svcKey);
	}

	private static ServiceInfo buildServiceInfo(MarketDataContract mi)
	{
		// The exchange goes into the service info as its hash code, or -1 when there is none.
		return new ServiceInfo(mi.getSymbol(), mi.getExchange() != null ? mi.getExchange().hashCode() : -1, mi
		        .getSecType(), ServiceType.DEFAULT);
	}

	private static QuerySymbol createGapFillQuery(QueryHandler handler, SeriesDatabase db,
	        PriceSource ds, Query query)
	{
		// The label joins the display name, an at sign, the query descriptor and the price source
		// label for an empty argument.
		QuerySymbol qSymb = new QuerySymbol(handler.getRequestId(),
		        db.getContract().getDisplayName() + "@" + query.getDescriptor()
		                + ds.toLabel(""), handler.getOwner());
		qSymb.setType(QueryType.GAP_FILL);
		return qSymb;
	}
}
