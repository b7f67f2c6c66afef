package solleza;

import solleza.data.DataBar;
import solleza.update.SubscriptionHub;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;
import jclient.MarketDataContract;

import belvalio.chart.MarkerIterator;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsGraphSettings;

/**
 * The live side of one chart: its contract and graph settings, the bar length, the subscriptions
 * of its updaters and the update hub they report to. A change of the data marks the chart dirty;
 * refresh tells the listeners to repaint it.
 */
public class ChartController
{
	private final MarketDataContract contract;
	private final TwsGraphSettings graphSettings;
	private final long barMillis;
	private final ChartUpdateHub updateHub = new ChartUpdateHub(this);
	private final SubscriptionHub subscriptions = new SubscriptionHub();
	private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
	private final AxisMarkers axisMarkers = new AxisMarkers();
	private volatile boolean dirty;
	private boolean trackingBars;

	public ChartController(MarketDataContract contract, TwsGraphSettings graphSettings, long barMillis)
	{
		this.contract = contract;
		this.graphSettings = graphSettings;
		this.barMillis = barMillis;
	}

	public ChartUpdateHub getChartUpdateHub()
	{
		return updateHub;
	}

	public SubscriptionHub getSubscriptions()
	{
		return subscriptions;
	}

	public MarketDataContract getContract(AppContext app)
	{
		return MarketDataContract.normalize(contract);
	}

	public TwsGraphSettings getGraphSettings()
	{
		return graphSettings;
	}

	/**
	 * The markers drawn on the chart's price axis, such as alert levels.
	 */
	public AxisMarkers getAxisMarkers()
	{
		return axisMarkers;
	}

	/**
	 * The length of one bar, at least one second.
	 */
	public long getBarMillis()
	{
		return Math.max(barMillis, 1000L);
	}

	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Whether finished bars are reported through barUpdated.
	 */
	public boolean isTrackingBars()
	{
		return trackingBars;
	}

	/**
	 * Tells the listeners to repaint the chart.
	 */
	public void refresh()
	{
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listeners)
			listener.stateChanged(event);
	}

	/**
	 * A bar of the chart changed; previous is its copy from before the change, or null.
	 */
	public void barUpdated(ChartUpdateHub source, Date time, DataBar bar, DataBar previous)
	{
		dirty = true;
	}

	@Override
	public String toString()
	{
		return "chart[" + contract + "]";
	}

	/**
	 * The axis markers of a chart; iterating goes over a copy, so markers may change meanwhile.
	 */
	public static final class AxisMarkers extends ArrayList<TwsAxisMarker>
	{
		@Override
		public MarkerIterator iterator()
		{
			return new MarkerIterator(new ArrayList<TwsAxisMarker>(this));
		}
	}
}
