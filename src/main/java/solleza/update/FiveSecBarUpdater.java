/*
 * Feeds five-second bars from the gap-fill manager into a bar series and its volume series. The
 * constructor builds one observer per sub-source of the chosen price source, each sharing one bar
 * callback and one pair of flag suppliers bound to this updater. startObservation attaches each
 * observer to its gap-fill subscription and registers that subscription's key with the chart
 * update hub; stopObservation undoes both. handleBar lets helper classes pass a bar to updateBar,
 * which writes volume, notifies the chart and applies a GraphUpdate to the hub.
 */
package solleza.update;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import solleza.ChartController;
import solleza.ChartUpdateHub;
import solleza.SeriesKeys;
import solleza.data.BarSeries;
import solleza.data.DataBar;
import solleza.data.UpdateKind;
import solleza.freechartbridge.VolumeSeries;
import solleza.settings.PriceSource;
import solleza.settings.PriceSources;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.record.Subscription;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.ValueSupplier;

public class FiveSecBarUpdater extends BarUpdaterBase
{
	private final ChartUpdateHub updateTarget; 
	
	private final BarSeries series;
	private final VolumeSeries volumeSeries;
	
	/**
	 * Keyed by sub-source; getUpdater returns null for a source that is not a sub-source of the
	 * root.
	 */
	private final Map<PriceSource, BarObserver> updaters;

	private final MarketDataContract client;
	
	/**
	 * True only when the chart preferences show volume and the contract obtained from the series
	 * supports it.
	 */
	private final boolean volumeEnabled;
	
	private final Subscription listener =
		new FiveSecBarSubscription(this);
	
	private boolean subscribed;
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf((KeyedSeries) series);
	}
	
	public BarObserver getUpdater(PriceSource source)
	{
		return updaters.get(source);
	}
	
	@Override
	protected Subscription getDataSubscription()
	{
		return listener;
	}
	
	public FiveSecBarUpdater(ChartController actions, MarketDataContract likely,
			BarSeries series, VolumeSeries volumeSeries, int indicator)
	{
		super(actions, likely, UpdateContext.FIVE_SEC_BARS);
		
		this.updateTarget = actions.getChartUpdateHub();
		
		this.series = series;
		this.volumeSeries = volumeSeries;
		
		PriceSource root = PriceSources.findById(indicator);
		
		// The contract comes from the series' own contract source, not from the contract passed to
		// the constructor.
		this.client = series.getContractSource().lookup(getApplication());
		
		this.volumeEnabled = updateTarget.getPreferences().isVolumeShown() &&
				client.supportsVolume();
		
		
		Callback barCallback = new BarCallback(this);
		ValueSupplier enabledSupplier = new SubscribedFlag(this);
		ValueSupplier disabledSupplier = new UnsubscribedSupplier(this);
		
		PriceSource[] sources = root.getSubSources();
		this.updaters = new HashMap<PriceSource, BarObserver>(sources.length);
		
		for(PriceSource source : sources)
		{
			updaters.put(source, new DelegatingObservation(
					new FiveSecConfig(
							this, client, volumeEnabled,
							source, this.series.getSettings(),
							barCallback,
							enabledSupplier, disabledSupplier)
					));
		}
	}
	
	@Override
	public void startObservation()
	{
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"Starting observation");
		
		for(BarObserver updater : updaters.values())
		{
			// An observer with no subscription from the gap-fill manager is skipped, so its key is
			// never registered.
			BarSubscription indicators = getSource().getSubscription(updater);
			
			if(indicators != null)
			{
				indicators.addObserver(updater);
				updateTarget.register(indicators.getKey());
			}
		}
	}
	
	@Override
	public void stopObservation()
	{
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"Stopping observation");
		
		for(BarObserver updater : updaters.values())
		{
			BarSubscription indicators = getSource().getSubscription(updater);
			
			if(indicators != null)
			{
				// The key is unregistered before the observer is removed, the reverse of the order
				// in startObservation.
				updateTarget.unregister(indicators.getKey());
				
				indicators.removeObserver(updater);
			}
		}
	}

	private void subscribeAll()
	{
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"check 5-sec subscription",
				subscribed);
		
		Collection<BarObserver> dialogs = updaters.values();
		
		// Hands the gap-fill manager a snapshot array of every observer, so all subscriptions are
		// checked in one call.
		getSource().checkSubscriptions(dialogs.toArray(
				new BarObserver[dialogs.size()]));
	}
	
	private void updateBar(ChartUpdateHub indicators, DataBar quote)
	{
		DataBar lastExisting = null;
		
		// The previous bar is looked up and copied only when the chart tracks bars, the only case
		// in which barUpdated runs.
		if(getChart().isTrackingBars())
		{
			int previousIndex = series.previousIndexOf(quote);
			
			lastExisting = previousIndex >= 0 ?
					series.getBar(previousIndex) : null;
			
			// keep a snapshot of the bar as it was before this update
			if(lastExisting != null)
				lastExisting = lastExisting.copy();
		}
		
		int indexNo = series.indexOf(quote);
		
		// A bar the series cannot place still refreshes the chart and clears its dirty flag, but
		// no volume write or GraphUpdate follows.
		if(indexNo < 0)
		{
			getChart().refresh();

			getChart().setDirty(false);
			
			return;
		}
		
		DataBar bar = series.getBar(indexNo);
		
		Date time = series.getTime(bar);
		
		if(volumeSeries != null)
		{
			// replace is whatever hasValueAt reports for this time and volume, and is passed to
			// update as its replace flag.
			boolean replace = volumeSeries.hasValueAt(time, bar.getVolume());

			volumeSeries.update(quote.getInstrument(), time, bar.getVolume(), replace,
					UpdateKind.BAR);
			
			DebugLog.log(DebugArea.UPDATE, Level.FINEST,
					this,
					"Volume series updated",
					bar.getVolume());
		}
		
		boolean cont = getChart().isTrackingBars();
		
		if(cont)
			getChart().barUpdated(indicators, time, bar, lastExisting);
		
		// A closed bar becomes a TYPE_LAST update, so its bar time is the end time; an open bar
		// becomes TYPE_FIRST.
		int type = bar.isClosed() ?
				GraphUpdate.TYPE_LAST :
					GraphUpdate.TYPE_FIRST;
		
		GraphUpdate update = new GraphUpdate(time, bar.getEndTime(), type,
				indexNo);
		
		// The update goes straight to the hub rather than through publish.
		updateTarget.apply(update);
		
		getChart().refresh();
		
		getChart().setDirty(false);
	}
	
	@Override
	protected void process(GraphUpdate update)
	{
		publish(update);
	}
	
	@Override
	public String toString()
	{
		return "FiveSecBarUpdater["
				+ "for " + series + " in "
				+ getChart()
				+ "]";
	}
	
	private static GapFillManager getSource()
	{
		return getApplication().getServices()
				.getDataServices().getGapFillManager();
	}
	
	// accessors for the helper classes of this updater
	static boolean setSubscribed(FiveSecBarUpdater updater, boolean subscribed)
	{
		// Returns the value it stores, so a caller can set and test the flag in one expression.
		updater.subscribed = subscribed;
		return subscribed;
	}
	
	static void checkSubscription(FiveSecBarUpdater updater)
	{
		updater.subscribeAll();
	}
	
	static ChartUpdateHub getTarget(FiveSecBarUpdater updater)
	{
		return updater.updateTarget;
	}
	
	static boolean isSubscribed(FiveSecBarUpdater updater)
	{
		return updater.subscribed;
	}
	
	static void handleBar(FiveSecBarUpdater updater, ChartUpdateHub indicators, DataBar bar)
	{
		updater.updateBar(indicators, bar);
	}
}
