package solleza.update;

import java.util.logging.Level;

import jconnection.service.ServiceKey;

import jmdclient.RequestHandlerListener;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

import obtator.jconnection.DisconnectReason;

/**
 * When the requests of a service are cleared, every database of that service asks for the bars
 * it missed since its newest one.
 */
class GapFillConnectionListener implements RequestHandlerListener
{
	final GapFillManager owner;

	GapFillConnectionListener(GapFillManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCleared(ServiceKey key)
	{
		SymbolCache cache = owner.getCache(key);
		if (cache == null)
			return;
		for (SeriesDatabase db : cache.getDatabases())
		{
			long last = db.getLastTime();
			if (last != Long.MIN_VALUE)
				owner.requestGapFill(db, last);
		}
	}

	@Override
	public void onDisconnected(ServiceKey key, DisconnectReason reason)
	{
		DebugLog.log(DebugArea.FIVE_SEC, Level.INFO, "gap-fill disconnected", key, reason);
	}
}
