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
	private final List<ColumnLayoutDialog> observers = new CopyOnWriteArrayList<ColumnLayoutDialog>();

	public BarSubscription(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}

	public void addObserver(ColumnLayoutDialog observer)
	{
		if (!observers.contains(observer))
			observers.add(observer);
	}

	public void removeObserver(ColumnLayoutDialog observer)
	{
		observers.remove(observer);
	}

	protected void publish(DataBar bar)
	{
		for (ColumnLayoutDialog observer : observers)
			observer.onBar(bar);
	}
}
