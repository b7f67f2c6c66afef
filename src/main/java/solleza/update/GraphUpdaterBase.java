package solleza.update;

import solleza.ChartController;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.record.Subscription;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * One step of a chart's live updates. An update is processed on the event thread while the
 * updater observes its data, and what it publishes marks the chart for repainting.
 */
public abstract class GraphUpdaterBase implements SubscriptionTarget
{
	private final ChartController actions;
	private volatile boolean observing;

	protected GraphUpdaterBase(ChartController actions)
	{
		this.actions = actions;
	}

	protected static AppContext getApplication()
	{
		return AppContext.getInstance();
	}

	protected ChartController getChart()
	{
		return actions;
	}

	/**
	 * The key of the series that this updater writes or reads.
	 */
	protected abstract long getSeriesKey();

	protected abstract void process(GraphUpdate update);

	/**
	 * The subscription that feeds this updater besides its observation, or null when it has none.
	 */
	protected Subscription getDataSubscription()
	{
		return null;
	}

	public void startObservation()
	{
		observing = true;
	}

	public void stopObservation()
	{
		observing = false;
	}

	/**
	 * Marks the chart for repainting after the update.
	 */
	protected void publish(GraphUpdate update)
	{
		actions.setDirty(true);
	}

	/**
	 * Takes an update from any thread; it is processed on the event thread.
	 */
	public void onUpdate(GraphUpdate update)
	{
		if (SwingUtilities.isEventDispatchThread())
			handle(update);
		else
			SwingUtilities.invokeLater(new DeferredUpdate(this, update));
	}

	void handle(GraphUpdate update)
	{
		if (observing)
			process(update);
	}

	/**
	 * Adds the updater's subscriptions to the chart's hub; destroying the result removes them.
	 */
	public DerivativeManagerHolder attach(SubscriptionHub hub)
	{
		Subscription observation = new SubscriptionAdapter(this);
		Subscription data = getDataSubscription();
		hub.add(observation);
		if (data != null)
			hub.add(data);
		return new ListenerReleaser(this, hub, observation, data);
	}

	@Override
	public void startSubscription()
	{
		startObservation();
	}

	@Override
	public void stopSubscription()
	{
		stopObservation();
	}

	protected String describe()
	{
		return "series " + getSeriesKey();
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + describe() + "]";
	}
}
