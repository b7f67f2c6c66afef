/*
 * Destroying this handle unregisters an observer from its series database and removes the observer
 * from the owning cache's handler map.
 */
package solleza.update;

import obtator.trader.common.DerivativeManagerHolder;

class CacheRemover implements DerivativeManagerHolder
{
	final SeriesDatabase db;
	final BarObserver key;
	final SymbolCache owner;

	CacheRemover(SymbolCache cache, SeriesDatabase db, BarObserver key)
	{
		owner = cache;
		this.db = db;
		this.key = key;
	}

	@Override
	public void destroy()
	{
		SeriesDatabase c = db;
		// Without a database given at creation, it is looked up by contract, price source id and
		// intraday flag.
		if (c == null)
		{
			c = owner.findDatabase(key.getContract(), key.getPriceSource().getId(), key.isIntraday());
		}
		if (c != null)
		{
			c.unregister(key);
		}
		SymbolCache.getHandlers(owner).remove(key);
	}
}
