/*
 * Accumulates volume for one contract from record updates. Before any real-time volume stamp
 * advances, trade and volume sizes are summed. The first time a stamp rises above the previous
 * one, the total is reset once, and after that it grows only by the increase between consecutive
 * stamps. subscribe and unsubscribe attach and detach both listeners, guarded by a flag.
 */
package solleza.update;

import generictick.EventTypes;

import jclient.MarketDataContract;
import jclient.MarketEventListener;
import jclient.MarketUpdate;
import jclient.PriceSnapshot;
import jclient.record.RecordListener;
import jclient.record.RecordListenerAdapter;

import jutils.ErrorLog;

public class VolumeDataCollector implements Subscribable, MarketEventListener
{
	public static final VolumeDataCollector NULL_INSTANCE = new NullVolumeDataCollector(MarketDataContract.EMPTY);

	private final RecordListener listener = new RecordListenerAdapter()
	{
		@Override
		public void onChange(MarketUpdate upd)
		{
			applyUpdate(upd);
		}
	};
	
	private final MarketDataContract market;
	private double volume = 0;
	/**
	 * Long.MAX_VALUE means there is no previous stamp yet; subscribe resets it, so the first stamp
	 * after subscribing only sets the baseline.
	 */
	private long lastTime = Long.MAX_VALUE;
	private boolean rtUpdated = false;
	private boolean subscribed;

	public VolumeDataCollector(MarketDataContract mi)
	{
		market = mi;
	}

	public double getVolume()
	{
		return volume;
	}

	public void resetVolume()
	{
		volume = 0;
	}

	@Override
	public void subscribe()
	{
		if (subscribed)
			return;
		market.getRecord().addListener(listener, 6);
		market.getRecord().addEventListener(EventTypes.VOLUME , this);
		lastTime = Long.MAX_VALUE;
		subscribed = true;
	}

	@Override
	public void unsubscribe()
	{
		if (subscribed)
		{
			market.getRecord().removeListener(listener);
			market.getRecord().removeEventListener(EventTypes.VOLUME , this);
		}
		subscribed = false;
	}
	
	private void applyUpdate(MarketUpdate u)
	{
		long timeStamp = ((PriceSnapshot)u).getRtVolume();
		if (timeStamp != Long.MAX_VALUE)
		{
			if (lastTime != Long.MAX_VALUE)
			{
				// Example: stamps 100 then 130 add 30. A stamp at or below the last one adds
				// nothing but still becomes the new baseline.
				if (timeStamp > lastTime)						
				{
					double delta = timeStamp - lastTime;
					if (!rtUpdated)
					{
						volume = 0.;
						rtUpdated = true;
						ErrorLog.log("VolumeDataCollector.update has RtVolumeUpdate");
					}
					volume += delta;
				}
			}
			lastTime = timeStamp;
		}
		// once real-time volume arrives, sizes are no longer accumulated
		if (rtUpdated)
			return;

		PriceSnapshot ps = (PriceSnapshot)u;
		if (ps.hasTrade() || ps.hasVolume())
		{
			volume += ps.getSize();
		}
	}

}
