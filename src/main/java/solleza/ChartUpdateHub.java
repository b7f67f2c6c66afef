package solleza;

import solleza.update.GraphUpdate;
import solleza.update.GraphUpdaterBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import belvalio.chart.TwsGraphSettings;

/**
 * Where the updaters of one chart report: the bar subscriptions it uses, counted by key, and the
 * updaters that receive each applied update.
 */
public class ChartUpdateHub
{
	private final ChartController chart;
	private final Map<String, Integer> keys = new HashMap<String, Integer>();
	private final List<GraphUpdaterBase> updaters = new CopyOnWriteArrayList<GraphUpdaterBase>();

	public ChartUpdateHub(ChartController chart)
	{
		this.chart = chart;
	}

	public ChartController getChart()
	{
		return chart;
	}

	/**
	 * The display preferences of the chart: those of its graph.
	 */
	public TwsGraphSettings getPreferences()
	{
		return chart.getGraphSettings();
	}

	public synchronized void register(String key)
	{
		Integer n = keys.get(key);
		keys.put(key, n == null ? 1 : n + 1);
	}

	public synchronized void unregister(String key)
	{
		Integer n = keys.get(key);
		if (n == null)
			return;
		if (n <= 1)
			keys.remove(key);
		else
			keys.put(key, n - 1);
	}

	public void add(GraphUpdaterBase updater)
	{
		updaters.add(updater);
	}

	public void remove(GraphUpdaterBase updater)
	{
		updaters.remove(updater);
	}

	/**
	 * Sends the update to every updater of the chart.
	 */
	public void apply(GraphUpdate update)
	{
		for (GraphUpdaterBase updater : updaters)
			updater.onUpdate(update);
	}

	@Override
	public synchronized String toString()
	{
		return "flags" + keys.keySet() + " of " + chart;
	}
}
