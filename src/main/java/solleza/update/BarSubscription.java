package solleza.update;

import solleza.data.DataBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bars of one contract and price source, sent to the observations that were added.
 */
public class BarSubscription
{
	private final String key;
	private final List<BarObserver> observers = new CopyOnWriteArrayList<BarObserver>();

	public BarSubscription(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}

	public void addObserver(BarObserver observer)
	{
		if (!observers.contains(observer))
			observers.add(observer);
	}

	public void removeObserver(BarObserver observer)
	{
		observers.remove(observer);
	}

	protected void publish(DataBar bar)
	{
		for (BarObserver observer : observers)
			observer.onBar(bar);
	}
}
